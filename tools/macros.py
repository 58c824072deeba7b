# Debian's aapt predates <macro> resources: inline each macro's value where it is used, then drop the definitions.
import os, re, sys
res = sys.argv[1]
files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[n] = v.strip()
while any('@macro/' in v for v in macros.values()):
    macros = {n: re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], v) for n, v in macros.items()}
if macros:
    for f in files:
        t = open(f, encoding='utf-8').read()
        u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
        if u != t:
            open(f, 'w', encoding='utf-8').write(u)

# Writes into pom.xml's compiler <excludes> the first-commit files that don't compile yet: each file with an
# error, and each file that reaches one (javac compiles what an included file uses), until the rest compiles.
import os, re, subprocess, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
roots = ['src/main/java', 'stubs']
files = [os.path.join(r, f) for root in roots for r, _, fs in os.walk(root) for f in fs
         if f.endswith('.java') and not f.endswith('.2.java')]
info = {}
for f in files:
    t = open(f, encoding='utf-8', errors='replace').read()
    m = re.search(r'^\s*package\s+([\w.]+)\s*;', t, re.M)
    info[f] = (m.group(1) if m else '', os.path.basename(f)[:-5], t,
               set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\.\*)?\s*;', t, re.M)),
               set(re.findall(r'\b[A-Za-z_]\w*\b', t)))
users = {f: set() for f in files}
for g, (gp, gn, gt, gi, gw) in info.items():
    for f, (fp, fn, ft, fi, fw) in info.items():
        if f == g or fn not in gw:
            continue
        fq = fp + '.' + fn
        if fp == gp or fq in gi or fp in gi or fq in gt or any(i.startswith(fq + '.') for i in gi):
            users[f].add(g)
def errors(included):
    open('target/incl.txt', 'w').write('\n'.join(included) + '\n')
    out = subprocess.run(['bash', 'tools/check.sh'] + ['@target/incl.txt'], capture_output=True, text=True).stdout
    return {os.path.relpath(p) for p in re.findall(r'^(/?[^\s:]+\.java):\d+: error', out, re.M)}
bad = set()
while True:
    stack = list(bad); closed = set(bad)
    while stack:
        for u in users.get(stack.pop(), ()):
            if u not in closed:
                closed.add(u); stack.append(u)
    included = sorted(f for f in files if f not in closed)
    e = errors(included) - closed
    print(len(included), 'included,', len(closed), 'excluded,', len(e), 'new files with errors', file=sys.stderr)
    if not e:
        break
    bad |= e
pom = open('pom.xml').read()
lines = ''.join('            <exclude>%s</exclude>\n' % os.path.relpath(f, [r for r in roots if f.startswith(r)][0])
                for f in sorted(closed))
pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)

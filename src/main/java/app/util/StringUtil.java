/*
 * Holds a null-or-whitespace test and a symmetric codec: text to UTF-8 bytes, gzip, Base64, and
 * back again.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Text helpers: the blank test and the gzip+Base64 codec the GZIP interceptor puts on the wire.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or for text that is only whitespace. */
    public static boolean isBlank(String text) {
        // For example, null and "  " are blank, while " a " is not.
        return text == null || text.trim().isEmpty();
    }

    /** Gzips the UTF-8 text and returns it as Base64 (no line breaks). */
    public static String compress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The try block closes the gzip stream before toByteArray, which writes its trailer;
        // reading the bytes earlier would give a truncated stream.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** Reverses {@link #compress}: Base64 decode, then gunzip to UTF-8 text. */
    public static String decompress(String data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // DEFAULT decoding also accepts input with line breaks, not only the NO_WRAP output of
        // compress.
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB at a time until the end of the gzip data.
            while ((read = gzip.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}

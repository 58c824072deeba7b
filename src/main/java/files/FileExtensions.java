/*
 * Extensions are given in lowercase and without a leading dot.
 */
package files;

/**
 * File extensions the APK search looks for.
 */
public final class FileExtensions {
    public static final String[] EXTENSIONS = {"apk", "zip"};
}

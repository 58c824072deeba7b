/*
 * Turns APK files into ApkFileLog records. parseApk has PackageManager read an archive's manifest,
 * signatures, label and icon, and adds a SHA-256 of the whole file; extract writes each APK inside
 * the zip at zipPath to tempDir, runs parseApk on it and collects the results in logs. Both catch
 * and log failures instead of throwing, so a caller sees problems only as a null result or a
 * shorter logs list.
 */
package bridedex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.text.TextUtils;

import com.solvovio.police.phishingeyes.model.ApkFileLog;
import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.DeviceUtil;
import logging.AppLogger;

/**
 * Reads APK files: parseApk describes one APK, extract() unpacks the APKs of a zip into tempDir
 * and describes each in logs.
 */
public final class ApkExtractor {
    public final Context context;
    public final String zipPath;
    public final String tempDir;
    public final List<ApkFileLog> logs = new ArrayList<>();

    public ApkExtractor(Context context, String zipPath, String tempDir) {
        this.context = context;
        this.zipPath = zipPath;
        this.tempDir = tempDir;
    }

    /**
     * Returns null when the file is not a readable APK.
     */
    public static ApkFileLog parseApk(Context context, ShortApkFileLog file) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageArchiveInfo(file.getFilePath(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES);
            if (info == null) {
                // Parsed again without certificates, so that an APK whose certificates can't be
                // read is still listed, unsigned.
                info = packageManager.getPackageArchiveInfo(file.getFilePath(), PackageManager.GET_PERMISSIONS);
            }
            if (info == null || info.applicationInfo == null) {
                return null;
            }
            // PackageManager loads the label and icon from the resources at sourceDir, and an
            // archive's info does not point there on its own.
            info.applicationInfo.sourceDir = file.getFilePath();
            info.applicationInfo.publicSourceDir = file.getFilePath();

            final ApkFileLog log = new ApkFileLog();
            log.setFileName(file.getFileName());
            log.setFilePath(file.getFilePath());
            log.setLastModified(new File(file.getFilePath()).lastModified());
            log.setFileType("apk");
            log.setAppId(info.packageName);
            log.setAppName(packageManager.getApplicationLabel(info.applicationInfo).toString());
            // Permissions are stored comma-joined, so requested permissions p1 and p2 give
            // "p1,p2"; with none the field is left unset rather than empty.
            if (info.requestedPermissions != null && info.requestedPermissions.length > 0) {
                log.setPermissions(TextUtils.join(",", info.requestedPermissions));
            }
            if (info.signatures != null) {
                // "SHA" selects SHA-1. digest() also resets md, so each certificate gets its own
                // hash rather than a running one over all of them; two signatures give two
                // comma-joined hex strings.
                final MessageDigest md = MessageDigest.getInstance("SHA");
                final ArrayList<String> hashes = new ArrayList<>();
                for (Signature signature : info.signatures) {
                    md.update(signature.toByteArray());
                    hashes.add(DeviceUtil.toHex(md.digest()));
                }
                log.setSignature(TextUtils.join(",", hashes));
            }
            // A 32x32 PNG in base64, as installed apps' icons are sent.
            try {
                final Drawable icon = packageManager.getApplicationIcon(info.applicationInfo);
                final Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
                icon.setBounds(0, 0, 32, 32);
                icon.draw(new Canvas(bitmap));
                final ByteArrayOutputStream png = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                log.setAppIcon(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
            } catch (Exception ex) {
                AppLogger.logException(ex);
            }
            // Unlike the icon, a hashing failure goes to the outer catch, so a file that can't be
            // read whole yields null.
            log.setApkHash(sha256(file.getFilePath()));
            return log;
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        return null;
    }

    /**
     * Hex SHA-256 of a file, as AppDigest writes it.
     */
    public static String sha256(String path) throws Exception {
        try (FileInputStream fis = new FileInputStream(path)) {
            final MessageDigest digester = MessageDigest.getInstance("SHA-256");
            final byte[] buffer = new byte[8192];
            int count;
            while ((count = fis.read(buffer)) > 0) {
                digester.update(buffer, 0, count);
            }
            // The digest is read as a positive number and printed in base 16, so leading zero
            // digits are dropped and the result can be shorter than 64 characters.
            return new BigInteger(1, digester.digest()).toString(16);
        }
    }

    /**
     * Each APK in the zip is listed under the zip's path; the temp folder is removed afterwards.
     */
    public void extract() {
        final File dir = new File(tempDir);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            dir.mkdirs();
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                // Only the last path component of the entry name is kept, so every APK is written
                // directly inside tempDir, whatever folders the zip holds.
                final String name = new File(entry.getName()).getName();
                // Matching is case-insensitive, so "X.APK" is taken too; other entries are skipped
                // unread and getNextEntry moves past them.
                if (entry.isDirectory() || !name.toLowerCase().endsWith(".apk")) {
                    continue;
                }
                final File out = new File(dir, name);
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    final byte[] buffer = new byte[8192];
                    int count;
                    while ((count = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }
                final ShortApkFileLog inner = new ShortApkFileLog();
                inner.setFileName(name);
                inner.setFilePath(out.getAbsolutePath());
                final ApkFileLog log = parseApk(context, inner);
                if (log != null) {
                    // The record names the zip and is typed zip, not the temp copy, so it points
                    // at a file that still exists after this method.
                    log.setFilePath(zipPath);
                    log.setFileType("zip");
                    logs.add(log);
                }
                // Each temp APK is removed before the next entry is read, so two entries with the
                // same file name never clash.
                out.delete();
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        // File.delete removes only an empty directory, so this succeeds only if nothing was left
        // inside it.
        dir.delete();
    }
}

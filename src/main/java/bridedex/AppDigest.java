/*
 * Computes SHA-256 fingerprints of the running app as 64-character lowercase hex. getApkSha256
 * hashes the installed package file found at the application's package code path.
 * getSignatureSha256s hashes each signing certificate reported by PackageManager and joins the
 * results with commas. Both log any exception and return an empty string instead of throwing.
 */
package bridedex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.solvovio.police.phishingeyes.ApplicationController;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public final class AppDigest {

    public static String getApkSha256() {
        try {
            String packageCodePath = ApplicationController.getInstance()
                    .getPackageCodePath();
            File file = new File(packageCodePath);
            // The file is streamed in 1 KB chunks, so the whole APK is never held in memory at
            // once.
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] byteArray = new byte[1024];
                MessageDigest digester = MessageDigest.getInstance("SHA-256");
                int bytesCount = 0;
                // read returns -1 at end of file, which ends the loop.
                while ((bytesCount = fis.read(byteArray)) > 0) {
                    digester.update(byteArray, 0, bytesCount);
                }

                byte[] bytes = digester.digest();

                // Signum 1 keeps the value positive. The hex is padded to 64 characters, so a
                // digest whose first byte is 0x0a gives text starting with "0a".
                BigInteger bigInt = new BigInteger(1, bytes);
                String shasum = String.format("%064x", bigInt);
                return shasum;
            }
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        return "";
    }

    /**
     * getSignatureSha256s lay key signature cua apk.
     */
    public static String getSignatureSha256s(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            List<String> hexSignatures = new ArrayList<>();
            // Each certificate is hashed on its own, so a failure on one drops only that entry.
            // With two certificates the result is "hexA,hexB".
            for (Signature signature : packageInfo.signatures) {
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-256");
                    md.update(signature.toByteArray());
                    BigInteger bigInt = new BigInteger(1, md.digest());
                    String strSign = String.format("%064x", bigInt);
                    AppLogger.logger.info("Signature=%s", strSign);
                    hexSignatures.add(strSign);
                } catch (Exception ex) {
                    AppLogger.logException(ex);
                }
            }
            // With no successful digests, the join gives an empty string.
            String join = TextUtils.join(",", hexSignatures);
            return join;
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
        return "";
    }
}

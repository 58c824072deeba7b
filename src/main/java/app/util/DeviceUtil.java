/*
 * Reads the SIM's line-1 number and country through TelephonyManager, and turns byte arrays into
 * hex text; simCountry is shared by number formatting and the country lookup.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Device facts: the SIM's phone number and country, and hex text of digests.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The line-1 number of the SIM ("" when none); needs the phone-number permission. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = manager.getLine1Number();
        // A null from the system becomes "", so callers can compare the result without a null
        // check.
        return number == null ? "" : number;
    }

    /** The number formatted for the SIM's country; the number as given when it cannot be formatted. */
    public static String formatPhoneNumber(Context context, String phoneNumber) {
        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, simCountry(context));
        // formatNumber returns null for input it cannot format; the raw number is then kept.
        return formatted == null ? phoneNumber : formatted;
    }

    /** The country (ISO code, upper case) the phone number belongs to, taken from the SIM. */
    public static String getCountryCode(Context context, String phoneNumber) {
        // The result comes from the SIM's country ISO, the same value formatPhoneNumber uses.
        return simCountry(context);
    }

    private static String simCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager.getSimCountryIso();
        // Locale.ROOT keeps upper-casing independent of the device language; "kr" becomes "KR",
        // and a missing value becomes "".
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }

    /** Lower-case hex of the bytes, two digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // A negative byte prints as its unsigned value, so the bytes 0x0a and (byte) 0xff give
            // "0aff".
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}

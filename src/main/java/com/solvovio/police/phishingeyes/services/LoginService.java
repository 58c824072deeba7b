/*
 * Decides whether the device counts as logged in and performs the backend login. A session counts
 * only when the uid and logged_in flag stored in preferences agree with a current Firebase user.
 * refreshSession obtains a Firebase user, reusing an anonymous one or signing in anonymously, and
 * passes the completed task to a listener bound to the login activity. performLogin gathers
 * consent flags, telephony, Bluetooth and build details into a UserDevice and sends it as a
 * "login" request through the PhishingApi client. On success it writes the uid, flags and any
 * returned secret id back to preferences, and each outcome reaches the caller through
 * LoginCallback.
 */
package com.solvovio.police.phishingeyes.services;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.model.UserDevice;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import app.util.DeviceUtil;
import com.google.firebase.auth.FirebaseUser;
import app.util.StringUtil;
import logging.AppLogger;

/**
 * Keeps login state in the preferences; the FirebaseAuth instance is taken once, when the
 * service is built.
 */
public final class LoginService {
    public final Context appContext;
    public final PhishingApi apiClient;
    public final AppPreferences preferences;
    /**
     * Captured once at construction and used by isLoggedIn, while refreshSession fetches the
     * instance again on each call.
     */
    public final FirebaseAuth firebaseAuth;

    public LoginService(Context appContext, AppPreferences preferences, PhishingApi apiClient) {
        this.appContext = appContext;
        this.preferences = preferences;
        this.apiClient = apiClient;
        this.firebaseAuth = FirebaseAuth.getInstance();
    }

    /**
     * True only when the stored uid is non-null and non-empty, the "logged_in" flag is set and
     * auth.getCurrentUser() is non-null. Any exception gives false instead of propagating.
     */
    public final boolean isLoggedIn() {
        try {
            String loginUid = preferences.getLoginUid();
            return loginUid != null &&
                !loginUid.isEmpty() &&
                preferences.preferences.getBoolean("logged_in", false) &&
                firebaseAuth.getCurrentUser() != null;
        } catch (Exception e) {
            AppLogger.logger.log("Exception: ", e);
        }
        return false;
    }

    public final void checkLogin(LoginCallback callback){
        try {
            // isLoggedIn catches its own exceptions, so the catch below only sees exceptions
            // thrown by the callback itself, which is then invoked a second time reporting
            // failure.
            if(!isLoggedIn()) {
                callback.onResult(false, true);
                return;
            }
            callback.onResult(true, false);
        } catch (Exception e) {
            AppLogger.logger.log("Exception: ", e);
            callback.onResult(false, true);
        }
    }

    public final void refreshSession(LoginActivity loginAct, ServiceTaskHandler serviceTaskHandler) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.getCurrentUser();
        Task task;
        // Reuse an existing anonymous user, otherwise sign in anonymously
        if (currentUser != null && currentUser.isAnonymous()) {
            FirebaseUser anonymousUser = auth.getCurrentUser();
            // Marked as not new so the synthetic result reads as a returning user rather than a
            // fresh sign-up.
            anonymousUser.isNewUser = false;
            // An already-completed task, so the listener below runs the same way whichever branch
            // was taken.
            task = Tasks.forResult(new AuthResult(anonymousUser));
        } else {
            task = auth.signInAnonymously();
        }
        // Registering with the activity ties the listener to that activity's lifecycle, so it is
        // removed when the activity stops.
        task.addOnCompleteListener(loginAct, new j8.h(1, this, serviceTaskHandler));
    }

    public final void performLogin(FirebaseUser firebaseUser, @Nullable LoginCallback callback){
        // An empty string when no instance id has been stored, and it is still sent as the client
        // id.
        String firebaseInstanceId = preferences.preferences.getString("firebase_instance_id", "");

        UserDevice userDevice = new UserDevice();
        userDevice.setClientId(firebaseInstanceId);
        // The placeholder number stays in the request unless the user has allowed phone info.
        userDevice.setPhoneNumber("0000000000");

        // Read regardless of consent, because the phone country code set further down is derived
        // from it.
        String phoneNumber = DeviceUtil.getPhoneNumber(appContext);
        if (preferences.preferences.getBoolean("allow_phone_info", false)) {
            String formattedNumber = DeviceUtil.formatPhoneNumber(appContext, phoneNumber);
            userDevice.setPhoneNumber(formattedNumber);

            // The formatted number is also cached under phone_number.
            preferences.preferences.edit().putString("phone_number", formattedNumber).apply();
        }

        userDevice.setDisplayLanguage(Locale.getDefault().getLanguage());

        // An exception escaping the inner guards abandons the remaining device fields, but the
        // login request below is still sent with whatever was set so far.
        try {
            String operator = "";
            String countryCode = "";
            TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // If the telephony lookup fails, for example with a null manager, operator and country
            // stay empty and the remaining fields are still filled.
            try {
                operator = manager.getNetworkOperatorName();
                countryCode = manager.getNetworkCountryIso().toLowerCase();
            } catch (Exception e) {
                AppLogger.logError(e);
            }

            String productName = "";
            try {
                // The adapter name is read only when BLUETOOTH_CONNECT is granted and an adapter
                // exists; otherwise the product name is sent empty.
                if ((androidx.core.content.ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) && BluetoothAdapter.getDefaultAdapter() != null)
                    productName = BluetoothAdapter.getDefaultAdapter().getName();
            } catch (Exception exception) {
                AppLogger.logger.log("Exception:", exception);
            }

            userDevice.setProductName(productName);
            userDevice.setOs(String.valueOf(Build.VERSION.SDK_INT));
            userDevice.setModelName(Build.MODEL);
            userDevice.setCountryCode(countryCode);
            userDevice.setPhoneCountryCode(DeviceUtil.getCountryCode(appContext, phoneNumber));
            userDevice.setTelecommunicationCompany(operator);

            String androidId = "";
            try {
                appContext.getSystemService(Context.TELEPHONY_SERVICE);
                androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                AppLogger.logError(e);
            }
            userDevice.setAndroidId(androidId);

            try {
                // Creates the shared PermissionManager instance on first use if none exists yet.
                if (PermissionManager.instance == null) {
                    PermissionManager.instance = new PermissionManager(appContext);
                }
                // Sent as a byte flag: 1 with location permission, 0 without.
                userDevice.setAllowTrackLocation(
                    (PermissionManager.instance.hasLocationPermissions()? (byte)1 : (byte)0)
                );
            } catch (Exception e){
                AppLogger.logError(e);
            }

            userDevice.resetAppVersion();
            userDevice.setStoreInfoToGoogle();

            String birthdayInfo = preferences.preferences.getString("user_birthday_info", "0000000");
            // A missing key and a blank stored value both fall back to the same seven-zero
            // placeholder.
            if (StringUtil.isBlank(birthdayInfo)) birthdayInfo = "0000000";
            userDevice.setBirthdayInfo(birthdayInfo);

        } catch (Exception e) {
            AppLogger.logError(e);
        }


        // Marketing consent is sent as 1 or 0, and it is 0 when the preference was never set.
        byte allowMarketing = 0;
        if (preferences.preferences.getBoolean("allow_recv_marketing", false)) allowMarketing = 1;
        userDevice.setWhetherMarketingInfo(allowMarketing);

        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object results) {
                // A null or non-JSON result only skips storing the secret id, because the cast
                // failure is caught; the login state below is still written.
                if (results != null) {
                    try {
                        JSONObject responseJson = (JSONObject) results;
                        if (responseJson.has("secretId")) {
                            preferences.preferences.edit().putString("secret_id", responseJson.getString("secretId")).apply();
                        }
                    } catch (Exception e) {
                        AppLogger.logger.log("Exception: ", e);
                    }
                }

                // These uid and logged_in writes are what isLoggedIn later checks alongside the
                // Firebase current user; the collection and sync flags are cleared at the same
                // time.
                preferences.setLoginUid(firebaseUser.getUid());
                preferences.preferences.edit().putBoolean("logged_in", true).apply();
                preferences.preferences.edit().putBoolean("collect_first_content", false).apply();
                preferences.preferences.edit().putBoolean("is_collect_app", false).apply();
                preferences.setSyncRequested(false);
                preferences.setUploadPending(false);

                if (callback != null) {
                    callback.onResult(true, false);
                }
            }
            @Override
            public void onFailure(String errMsg, boolean error) {
                if (callback != null) {
                    callback.onResult(false, error);
                }
            }
        };

        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userDevice", userDevice);
            HashMap<String, Object> extras = new HashMap<>();
            // The value is always TRUE, so the extras always carry allowAgreement.
            Boolean allowAgreement = Boolean.TRUE;
            if (allowAgreement != null) {
                extras.put("allowAgreement", allowAgreement);
            }
            apiClient.sendRequest("login", "login", params, extras, null, resultCallback, true, 30000);
        } catch (Exception e) {
            AppLogger.logger.log("Exception: ", e);
            // A failure while sending goes through the same failure path with error set, so the
            // caller still receives a result.
            resultCallback.onFailure("Failed to login. Caused:" + e, true);
        }
    }
}

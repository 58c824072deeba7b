/*
 * Client for the app's backend, built on a signed-in Firebase user. Most request methods put their
 * arguments into maps and call sendRequest, which checks for a current user, saves that user's uid
 * in AppPreferences, and asks for an ID token; AuthenticatedRequestListener then carries the
 * request on once the token arrives. buildParams produces the shared envelope of protocol fields
 * plus a JSON data object. handleResponse reads a reply by its state field and, on a logout flag,
 * either restores the user through UserRestoreClient or broadcasts a logout. getErrorNotice skips
 * sign-in and posts straight through Volley, and SendFileTask writes a multipart upload itself.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.solvovio.police.phishingeyes.ApplicationController;
import com.solvovio.police.phishingeyes.model.AppSearchLog;
import com.solvovio.police.phishingeyes.model.DataPart;
import com.solvovio.police.phishingeyes.model.UserDevice;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.activity.SyncErrorCallback;
import com.google.firebase.auth.FirebaseUser;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.FirebaseApp;
import crash.CrashReporter;
import com.google.gson.Gson;
import logging.AppLogger;
import logging.AppLogger.LogWriter;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import app.network.NetworkModule;
import app.util.StringUtil;
import app.work.ActionHandler;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PhishingApi {
    public final Context context;
    // handleResponse uses this client to restore the account when the server signals logout and a
    // secret id is stored.
    public UserRestoreClient restoreClient;

    public PhishingApi(Context context, UserRestoreClient restoreClient) {
        this.context = context;
        this.restoreClient = restoreClient;
    }

    // Returns at once; the outcome reaches callback later, after the token task completes. req
    // selects the request group and type the operation, and timeoutMs may be null. Any exception
    // raised while starting, including from the Firebase calls, is logged and reported to a
    // non-null callback instead of being thrown.
    public final void sendRequest(String req, String type, HashMap<String, Object> params, HashMap<String, Object> extraParams, DataPart dataPart, ResultCallback callback, boolean handleLogout, Integer timeoutMs) {
        try {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            // No token can be fetched without a signed-in user, so the call fails immediately with
            // the second argument true.
            if (firebaseUser == null) {
                if (callback != null) {
                    callback.onFailure("User not sign-in", true);
                }
                return;
            }

            // The uid is saved before the token request, so preferences name the current account
            // even if the request later fails.
            AppPreferences.getInstance(context).setLoginUid(firebaseUser.getUid());

            // getIdToken(false) reuses the cached token unless it has expired. The listener is
            // given every request argument so it can continue the request once the token is ready.
            firebaseUser.getIdToken(false).addOnCompleteListener(new AuthenticatedRequestListener(this, callback, type, params, extraParams, firebaseUser, req, dataPart, handleLogout, timeoutMs));
        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
            if (callback != null) {
                callback.onFailure("Failed to make HTTP request. Caused:" + e, true);
            }
        }
    }

    // Sends the device under the key userDevice for the pe_update_user_info operation with a 30000
    // ms timeout; most other calls here pass null for the timeout.
    public final void updateUserInfo(UserDevice device, ResultCallback callback) {
        try {
            HashMap params = new HashMap();
            params.put("userDevice", device);

            sendRequest("login", "pe_update_user_info", params, null, null, callback, true, 30000);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
            // sendRequest catches its own exceptions, so this catch mostly covers building the
            // map; it requires a non-null callback.
            callback.onFailure("Failed to login. Caused:" + e, true);
        }
    }

    public final void updateMarketingPermission(UserDevice device, ResultCallback callback) {
        try {
            HashMap params = new HashMap();
            params.put("userDevice", device);

            sendRequest("login", "update_allow_marketing", params, null, null, callback, true, 30000);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
            callback.onFailure("Failed to login. Caused:" + e, true);
        }
    }

    // No parameters are sent; because it compiles, AppsResponseCallback must be usable where a
    // ResultCallback is expected.
    public final void getInstalledAppsAndApks(AppsResponseCallback callback) {
        try {
            sendRequest("login", "get_installed_apps_and_apks", null, null, null, callback, true, null);
        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
            callback.onFailure("Failed to login. Caused:" + e, true);
        }
    }

    // Uses the check request group. Exceptions raised here are only logged, so callback hears only
    // what sendRequest and its listener report.
    public final void checkScanApps(AppSearchLog appSearchLog, ResultCallback callback) {
        try {
            HashMap params = new HashMap();
            params.put("appSearchLog", appSearchLog);

            sendRequest("check", "scan_apps", params, null, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    public final void getApks(ApkListCallback callback) {
        try {
            sendRequest("login", "get_apks", null, null, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    // Sends the file with no extra fields under the send-apk-file API type; nothing is returned
    // and no callback is told of the outcome.
    public final void sendApkFile(String id, String filePath) {
        try {
            uploadFile(id, filePath, "send-apk-file", null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    // Builds the request envelope from fixed fields, the device language and a data JSONObject.
    // Each non-null params value is turned into JSON with Gson and parsed again, so a Collection
    // becomes a JSONArray and any other value must serialize to a JSON object. Extra values are
    // put unchanged, and null values in either map are skipped. For example, params {userDevice:
    // device} with extra {adsContentId: 7} gives data {userDevice: {...}, adsContentId: 7}.
    public static HashMap buildParams(String req, HashMap params, HashMap extra) {
        HashMap envelope = new HashMap();

        envelope.put("req", req);
        envelope.put("type", "msg");
        envelope.put("protoVer", "1");
        envelope.put("appVer", "1.1.175_175");
        // Only the language code of the default locale is sent, for example en rather than en_US.
        envelope.put("lang", Locale.getDefault().getLanguage());
        envelope.put("platform", "ANDROID");
        envelope.put("appType", "POLICE");

        JSONObject data = new JSONObject();
        try {
            if (params != null && !params.isEmpty()) {
                Gson jsonSerializer = new Gson();
                Iterator iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }

                    // A value whose JSON is a bare string or number, such as a String or Long,
                    // makes new JSONObject throw, which ends the whole conversion; values of that
                    // kind belong in extra instead.
                    String json = jsonSerializer.toJson(value);
                    if (value instanceof Collection) {
                        data.put((String) entry.getKey(), new JSONArray(json));
                    } else {
                        data.put((String) entry.getKey(), new JSONObject(json));
                    }
                }
            }

            if (extra != null && !extra.isEmpty()) {
                Iterator iterator = extra.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }

                    data.put((String) entry.getKey(), entry.getValue());
                }
            }
            
            // Reached only when every entry converted; otherwise the envelope is returned with no
            // data key.
            envelope.put("data", data);

        } catch (Exception e) {
            Log.w("PE", "Failed to build process data params for headers", e);
            // The crash reporter is looked up as a Firebase component; if it is missing, the
            // NullPointerException escapes this catch to the caller.
            CrashReporter crashReporter = FirebaseApp.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashReporter.record(e);
        }

        return envelope;
    }

    // Does nothing when no user is signed in or the file is over the size limit. Otherwise it
    // saves the uid, and once the ID token arrives UploadCompleteListener receives the id, path,
    // apiType and extra fields.
    public final void uploadFile(String id, String filePath, String apiType, HashMap extra) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser == null) {
            return;
        }

        try {
            File file = new File(filePath);
            // size in whole megabytes
            int fileLengthMb = Integer.parseInt(String.valueOf(file.length() / 1024 / 1024));
            // Integer division rounds down, so a 100.9 MB file gives 100 and passes; only 101 MB
            // or more is refused. File.length() returns 0 for a missing file, so that case passes
            // as well.
            if (fileLengthMb > 100) {
                String msg = "apk file to large,size=" + fileLengthMb + " Mb";
                AppLogger.writer.warn(msg);
                return;
            }
        } catch (Exception e) {
            // An error while checking the size is only logged, and the upload continues.
            AppLogger.logError(e);
        }

        AppPreferences.getInstance(context).setLoginUid(firebaseUser.getUid());

        firebaseUser.getIdToken(false).addOnCompleteListener(new UploadCompleteListener(this, extra, firebaseUser, id, apiType, filePath));
    }

    // Passes the caller's params unchanged under the collections group, with type choosing the
    // operation.
    public final void requestCollections(String type, HashMap params, final ResultCallback callback) {
        try {
            sendRequest("collections", type, params, null, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);

            callback.onFailure("Failed to collections. Caused:" + e, true);
        }
    }

    // The id goes in extraParams rather than params. buildParams puts extra values in data
    // unchanged, whereas a Long in params would fail the JSONObject parse.
    public final void sendAdsClick(Long id, ResultCallback callback) {
        HashMap params = new HashMap();
        params.put("adsContentId", id);

        try {
            sendRequest("ads-click", "history", null, params, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);

            callback.onFailure("Failed to ads-click. Caused:" + e, true);
        }
    }

    // Needs no signed-in user: it builds the get_error_detail envelope with fixed anonymous fuid
    // and ftoken fields and posts it to the maintenance/get-error-notice path of the REST base
    // URL. ActionHandler receives the response and VolleyErrorListener receives errors, and both
    // hold the callback.
    public final void getErrorNotice(HashMap extra, final SyncErrorCallback callback) {
        try {
            HashMap envelope = buildParams("get_error_detail", null, extra);
            envelope.put("fuid", "pe_anonymous_1234");
            envelope.put("ftoken", "pe_anonymous_1234@company.example");

            JSONObject params = new JSONObject(envelope);

            Request jsonRequest = new JsonObjectRequest(NetworkModule.restBaseUrl(context) + "maintenance/get-error-notice", params, new ActionHandler(6, this, callback), new VolleyErrorListener(this, callback, 0));
            // Volley adds timeout × 2.0 after each failed attempt, so with the 2500 ms default the
            // initial try and 3 retries wait 2500, 7500, 22500 and 67500 ms.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 3, 2.0f));
            ApplicationController controller;
            // The instance is read under the class lock. If it has not been set yet,
            // addToRequestQueue throws a NullPointerException, which the catch below reports to
            // the callback.
            synchronized (ApplicationController.class) {
                controller = ApplicationController.instance;
            }
            controller.addToRequestQueue(jsonRequest);

        } catch (Exception e) {
            callback.onFailure("Failed to get id token. Caused:" + e, true);
        }
    }

    public final void getAppIdsNeedUpload(MyFirebaseMessagingService.AppIdsCallback callback) {
        try {
            // An empty type string is sent as it stands, and exceptions here are only logged.
            sendRequest("get-appids-need-upload", "", null, null, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    // Wraps the new token in a new UserDevice, setting only the token here, and sends it as
    // userDevice under the new_token operation.
    public final void sendNewToken(String newToken, FcmTokenSaveListener callback) {
        try {
            HashMap params = new HashMap();

            UserDevice userDevice = new UserDevice();
            userDevice.setToken(newToken);
            params.put("userDevice", userDevice);

            sendRequest("login", "new_token", params, null, null, callback, true, null);

        } catch (Exception e) {
            AppLogger.writer.error("Exception: ", e);
        }
    }

    // State 0 passes data, or null when it is absent, to onSuccess. Any other state reads msg,
    // which must be present or the catch reports a processing failure. The second argument of
    // onFailure is true only in the logout case that is handled here.
    public final void handleResponse(ResultCallback callback, JSONObject resultJsonObject, boolean handleLogout) {
        Object data;
        try {
            // A reply without state throws here and ends in the catch with the flag false.
            int state = resultJsonObject.getInt("state");
            if (state == 0) {
                if (callback != null) {
                    data = resultJsonObject.has("data") ? resultJsonObject.get("data") : null;
                    callback.onSuccess(data);
                }
                return;
            }

            int logout = resultJsonObject.has("logout") ? resultJsonObject.getInt("logout") : 0;
            String msg = resultJsonObject.getString("msg");

            // For example, {state: 1, logout: 1, msg: m} with handleLogout true restores the user
            // or broadcasts a logout, then calls onFailure(m, true); with handleLogout false it
            // calls onFailure(m, false).
            if (logout == 1 && handleLogout) {
                AppPreferences sharedPref = AppPreferences.getInstance(context);

                try {
                    if (!StringUtil.isBlank(sharedPref.getSecretId())) {
                        restoreClient.restoreUser(new ServiceTaskHandler(this, 12));
                    } else {
                        // Local receivers listening for the MAIN action with MSG set to LOGOUT
                        // react to this; if restoring or broadcasting throws, the error is only
                        // logged and the callback is still called.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOGOUT"));
                    }
                } catch (Exception e) {
                    AppLogger.writer.error("Exception: ", e);
                }
                if (callback != null) {
                    callback.onFailure(msg, true);
                    return;
                }
                return;
            }

            if (callback != null) {
                callback.onFailure(msg, false);
            }
            return;

        } catch (Exception e) {
            // This also catches exceptions thrown by the callback itself, so a callback that
            // throws in onSuccess or onFailure then receives onFailure as well.
            AppLogger.writer.error("Failed to handle response: ", e);

            if (callback != null) {
                callback.onFailure(new StringBuilder("Failed to process response data:").append(e.getMessage()).toString(), false);
            }
        }
    }

    // Uploads a file as multipart/form-data together with a JSON "data" part.
    public final class SendFileTask extends AsyncTask {

        /**
         * params must hold the file path, target URL and data JSON string, in that order. The body
         * has a data part holding the JSON, then a file part named by the full path and copied in
         * chunks of at most 1024 bytes. Every outcome returns null, and errors are logged rather
         * than thrown.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            String filePath = (String) params[0];
            String targetUrl = (String) params[1];
            String dataJson = (String) params[2];

            LogWriter logWriter = AppLogger.writer;
            logWriter.debug("[SendFile] filePath: %s", filePath);
            logWriter.debug("[SendFile] targetUrl: %s", targetUrl);
            logWriter.debug("[SendFile] dataJson: %s", dataJson);
            DateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH:mm:ss");

            try {
                FileInputStream fileInputStream = new FileInputStream(new File(filePath));

                URL url = new URL(targetUrl);
                HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();

                httpConnection.setDoInput(true);
                httpConnection.setDoOutput(true);
                httpConnection.setUseCaches(false);

                // Chunked streaming sends the body as it is written, so it is not buffered in full
                // to compute a Content-Length.
                httpConnection.setChunkedStreamingMode(1024);
                httpConnection.setRequestMethod("POST");
                httpConnection.setRequestProperty("Connection", "Keep-Alive");
                httpConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");

                DataOutputStream request = new DataOutputStream(httpConnection.getOutputStream());

                request.writeBytes("--" + "*****" + '\r' + '\n');
                request.writeBytes("Content-Disposition: form-data; name=\"data\"" + '\r' + '\n');
                request.writeBytes('\r' + "" + '\n');
                request.writeBytes(dataJson);
                request.writeBytes('\r' + "" + '\n');

                request.writeBytes("--" + "*****" + '\r' + '\n');

                request.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\"" + filePath + "\"" + '\r' + '\n');
                request.writeBytes('\r' + "" + '\n');

                // available() stands in for the remaining length. For an empty file the first read
                // asks for 0 bytes and returns 0, so the loop is skipped and the file part is
                // empty.
                int bytesAvailable = fileInputStream.available();
                int bufferSize = Math.min(bytesAvailable, 1024);

                byte[] buffer = new byte[bufferSize];
                int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

                // Each pass writes a chunk and reads the next, sized again by available() and
                // capped at 1024 bytes; the loop ends when read returns 0 or -1.
                while (bytesRead > 0) {
                    try {
                        try {
                            request.write(buffer, 0, bufferSize);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();

                            return null;
                        }

                        bytesAvailable = fileInputStream.available();
                        bufferSize = Math.min(bytesAvailable, 1024);
                        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                    } catch (Exception e) {
                        e.printStackTrace();

                        return null;
                    }
                }


                request.writeBytes('\r' + "" + '\n');
                request.writeBytes("--" + "*****" + "--" + '\r' + '\n');
                // Asking for the response code finishes the request and waits for the reply;
                // neither the code nor the message is checked.
                httpConnection.getResponseCode();
                httpConnection.getResponseMessage();

                // getDate gives the server's Date header in milliseconds, or 0 when the header is
                // absent; the formatted text is thrown away.
                Date dateServer = new Date(httpConnection.getDate());

                try {
                    formatter.format(dateServer);
                } catch (Exception e2) {
                    AppLogger.writer.error("Date Exception", e2);
                }

                fileInputStream.close();
                request.flush();
                request.close();
            } catch (Exception e1) {
                AppLogger.writer.error("Send file Exception", e1);

                e1.printStackTrace();
            }

            return null;
        }

    }
}

/*
 * Waits for the signed-in user's ID token and, once it is ready, builds the upload request and
 * hands the file to the API's send task. A failed token fetch only logs a warning and drops the
 * upload, so no result callback hears of it.
 */
package com.solvovio.police.phishingeyes.services;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import org.json.JSONObject;

import app.network.NetworkModule;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/**
 * Starts a file upload once the ID token is ready: the "data" part is the buildParams envelope
 * (req = apiType, data.id = the file's id plus the extras) with fuid and ftoken, sent with the file
 * to the envelope API's address plus apiType.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class UploadCompleteListener implements OnCompleteListener<GetTokenResult> {
    public final PhishingApi api;
    public final HashMap extra;
    public final FirebaseUser user;
    public final String id;
    public final String apiType;
    public final String filePath;

    public UploadCompleteListener(PhishingApi api, HashMap extra, FirebaseUser user, String id, String apiType, String filePath) {
        this.api = api;
        this.extra = extra;
        this.user = user;
        this.id = id;
        this.apiType = apiType;
        this.filePath = filePath;
    }

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        // getResult further down would throw on a failed task, so the task is checked first.
        if (!task.isSuccessful()) {
            timber.log.Timber.w(task.getException(), "No id token, %s not sent", filePath);
            return;
        }
        // The extras are copied so that adding the id leaves the caller's map untouched. A null
        // map gives a data part that holds only the id.
        HashMap data = extra != null ? new HashMap(extra) : new HashMap();
        // An extra already keyed id is overwritten by the file's id.
        data.put("id", id);
        HashMap envelope = PhishingApi.buildParams(apiType, null, data);
        envelope.put("fuid", user.getUid());
        envelope.put("ftoken", task.getResult().getToken());
        // The send task takes the local path, the full address and the JSON envelope as three
        // positional string arguments.
        api.new SendFileTask().execute(filePath, NetworkModule.restBaseUrl(api.context) + apiType, new JSONObject(envelope).toString());
    }
}

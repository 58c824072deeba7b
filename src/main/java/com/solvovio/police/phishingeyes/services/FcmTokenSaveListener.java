/*
 * Records the given token under "server_fcm_token" once the server call reports success; on
 * failure nothing is written, so the stored value stays as it was.
 */
package com.solvovio.police.phishingeyes.services;

public final class FcmTokenSaveListener implements ResultCallback
{
    public final MyFirebaseMessagingService service;
    public final String token;

    @Override
    public void onSuccess(Object result) {
        this.service.appPreferences.preferences.edit().putString("server_fcm_token", this.token).apply();
    }

    @Override
    public void onFailure(String message, boolean warning) {

    }

    public FcmTokenSaveListener(MyFirebaseMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }
}

/*
 * Result callback that ignores both success and failure, used where a request's reply is not
 * needed.
 */
package com.solvovio.police.phishingeyes.services;

public final class NoOpCallback implements ResultCallback {
    @Override
    public final void onSuccess(Object data) {
    }

    @Override
    public final void onFailure(String error, boolean isNotConnectivity) {
    }
}

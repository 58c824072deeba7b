/*
 * Hands a login outcome back to the caller, with a second flag accompanying failures.
 */
package com.solvovio.police.phishingeyes.services;

public interface LoginCallback {
    void onResult(boolean success, boolean showFailedToLogin);
}

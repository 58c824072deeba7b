/*
 * Forces Firebase to refresh the current user's ID token and blocks the calling thread until the
 * token task reports completion. A CountDownLatch of one is handed to ServiceTaskHandler, the
 * completion listener, and the thread waits on it. Afterwards the method returns the fresh token
 * if the task succeeded, otherwise null. Elapsed wait time is logged.
 */
package bridedex;

import com.google.android.gms.tasks.Task;
import com.solvovio.police.phishingeyes.services.ServiceTaskHandler;

import java.util.concurrent.CountDownLatch;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import logging.AppLogger;

public final class AuthTokenFetcher {

    public static String fetchAuthToken(FirebaseUser currentUser) {
        String newToken;
        CountDownLatch latch = new CountDownLatch(1);

        // Passing true asks for a new token even when the cached one has not expired.
        Task<GetTokenResult> tokenTask = currentUser.getIdToken(true)
                .addOnCompleteListener(new ServiceTaskHandler(latch, 1));

        long startRetry = System.currentTimeMillis();
        try {
            AppLogger.logger.info("Wait for authenticator get new token");
            // The wait has no timeout; it ends only when the latch reaches zero or the thread is
            // interrupted.
            latch.await();
        } catch (InterruptedException | IllegalMonitorStateException e) {
            AppLogger.logger.error("Failed to refresh token. Request takes too long to complete", e);
            // The interrupt is kept for the caller, which may be a cancelled worker.
            if (e instanceof InterruptedException) Thread.currentThread().interrupt();
        }

        long elapsedRetry = System.currentTimeMillis() - startRetry;
        AppLogger.logger.info("Elapsed " + elapsedRetry + "ms to refresh token");

        // After an interrupt the task may still be running. An incomplete task is not successful,
        // so that case also returns null.
        if (tokenTask.isSuccessful()) {
            newToken = tokenTask.getResult().getToken();
        } else {
            AppLogger.logger.error("Failed to refresh token. Task is not successfully. Try later",
                    tokenTask.getException());
            newToken = null;
        }

        return newToken;
    }
}

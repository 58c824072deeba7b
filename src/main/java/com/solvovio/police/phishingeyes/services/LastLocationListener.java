/*
 * Adapts a Play services location task to LocationAppsCallback, so the callback is called exactly
 * once whether the task succeeded or failed.
 */
package com.solvovio.police.phishingeyes.services;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the last-location result to the callback; a failed task gives null.
 */
public final class LastLocationListener implements OnCompleteListener<Location> {
    public final LocationAppsCallback callback;

    public LastLocationListener(LocationAppsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // getResult can itself be null on success when no location is cached, so the callback has
        // to accept null either way.
        callback.onLocationChanged(task.isSuccessful() ? task.getResult() : null);
    }
}

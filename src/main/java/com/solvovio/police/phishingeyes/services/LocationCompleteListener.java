/*
 * Receives the result of an asynchronous location lookup from Google Play services and logs a
 * warning under the LocationUpdateService tag when the task failed or yielded no location.
 */
package com.solvovio.police.phishingeyes.services;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final LocationUpdateService locationService;

    public LocationCompleteListener(LocationUpdateService locationService) {
        this.locationService = locationService;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        // A task can succeed yet carry a null location, so both checks are needed before the
        // lookup counts as found.
        if (task.isSuccessful() && task.getResult() != null) {
            this.locationService.getClass();
        } else {
            Log.w(LocationUpdateService.TAG, "Failed to get location.");
        }
    }
}

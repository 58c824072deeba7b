/*
 * Implemented by AppsResponseCallback and called by LastLocationListener.
 */
package com.solvovio.police.phishingeyes.services;

import android.location.Location;

/**
 * Receives the last known location, or null when none could be read.
 */
public interface LocationAppsCallback {
    void onLocationChanged(Location location);
}

/*
 * Extends ServiceMarker, so every implementation also has that type.
 */
package com.solvovio.police.phishingeyes.services;

/**
 * Logs the user out by telling the screens (local MAIN broadcast with MSG=LOGOUT).
 */
public interface LogoutBroadcaster extends ServiceMarker {
    void logout();
}

/*
 * Single-method hook through which a NotificationBroadcastReceiver is handed to an implementer.
 */
package com.solvovio.police.phishingeyes.services;

public interface ReceiverCallback {
    void attachReceiver(NotificationBroadcastReceiver receiver);
}

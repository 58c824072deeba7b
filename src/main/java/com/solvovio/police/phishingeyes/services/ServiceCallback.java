/*
 * Single-method hook for handing a MyFirebaseMessagingService instance to an implementer.
 */
package com.solvovio.police.phishingeyes.services;

public interface ServiceCallback {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}

/*
 * AlarmReceiver passes itself here through its generated component before using loginService.
 */
package com.solvovio.police.phishingeyes.services;

/**
 * Lets an implementer inject an AlarmReceiver instance.
 */
public interface AlarmCallback {
    void handleAlarm(AlarmReceiver receiver);
}

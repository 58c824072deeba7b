/*
 * Setter-style hook through which a voice service instance is handed to the class that needs it.
 */
package com.solvovio.police.phishingeyes.services;

/**
 * Lets an implementer inject a GruVoiceService instance.
 */
public interface VoiceServiceInjector {
    void injectGruVoiceService(GruVoiceService service);
}

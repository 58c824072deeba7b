/*
 * Sink that a scan reports how far it has got to, one call per step.
 */
package com.solvovio.police.phishingeyes.services;

/**
 * Receives scan progress as a percentage (0, 40, 100).
 */
public interface ProgressCallback {
    void setProgress(double progress);
}

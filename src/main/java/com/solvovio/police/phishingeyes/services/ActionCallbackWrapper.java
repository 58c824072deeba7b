/*
 * Adapts a DoneCallback by forwarding onDone to a wrapped delegate; a null delegate makes the call
 * do nothing.
 */
package com.solvovio.police.phishingeyes.services;

import app.popup.DoneCallback;

public final class ActionCallbackWrapper implements DoneCallback
{
    public final DoneCallback delegate;
    public final int kind;

    @Override
    public void onDone() {
        // Both branches do the same thing, so kind never changes the outcome: any value, 0 or 13
        // alike, just forwards to a non-null delegate.
        switch (this.kind) {
            case 0:
                if (this.delegate != null) {
                    this.delegate.onDone();
                }
                return;
            default:
                if (this.delegate != null) {
                    this.delegate.onDone();
                }
                return;
        }
    }

    public ActionCallbackWrapper(DoneCallback delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}

/*
 * A Dialog subclass whose constructor passes a null Context to Dialog.
 */
package app.popup;

import android.app.Dialog;

public final class EmptyDialog extends Dialog {
    public static final int defaultCode = 0;
    protected EmptyDialog() {
        super(null);
    }
}

/*
 * Click handler with an empty onClick body, given to the rationale dialog's cancel button.
 */
package app.agreement;

import android.view.View;

/**
 * Cancel button of the notification rationale dialog: nothing is requested.
 */
public final class RationaleCancelListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}

/*
 * Click handler for one agreement row. It flips the model's check value and redraws the row's
 * check icon. It then asks the adapter's owner to recompute the selection and then the agree
 * button, in that order.
 */
package app.agreement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

/**
 * Toggles one agreement row between checked (1) and unchecked (0).
 */
public final class AgreementItemCheckListener implements View.OnClickListener {
    public final AgreementFragment.AgreementAdapter adapter;
    public final PeAppAgreementModel agreement;
    public final int position;
    public final ImageView checkState;
    public final RelativeLayout checkButton;

    public AgreementItemCheckListener(AgreementFragment.AgreementAdapter adapter, PeAppAgreementModel agreement, int position, ImageView checkState, RelativeLayout checkButton) {
        this.adapter = adapter;
        this.agreement = agreement;
        this.position = position;
        this.checkState = checkState;
        this.checkButton = checkButton;
    }

    @Override
    public final void onClick(View view) {
        // A null value counts as unchecked, so null or any value other than 1 becomes 1, and a 1
        // becomes 0.
        boolean selected = agreement.getCheckValue() == null || agreement.getCheckValue() != 1;
        agreement.setCheckValue((byte) (selected ? 1 : 0));
        AgreementFragment.setCheckIcon(selected, checkState);
        adapter.owner.refreshSelection();
        adapter.owner.updateAgreeButton();
    }
}

/*
 * Holds the agreement screen's root and four child views in final fields, so callers reach them
 * without repeated lookups. getRoot hands back the constraint layout passed in, which is the view
 * the screen shows as its content.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of frag_aggrement; AgreementFragment looks the views up itself and builds it.
 */
public final class AgreementViews implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout btnCheckSelectAll;
    public final RelativeLayout continueBtn;
    public final ListView listAgreement;
    public final ImageView stateCheckSelectAll;

    /**
     * Stores every view exactly as given; nothing is checked, so a null argument stays null in its
     * field.
     */
    public AgreementViews(ConstraintLayout rootView, RelativeLayout btnCheckSelectAll, RelativeLayout continueBtn,
            ListView listAgreement, ImageView stateCheckSelectAll) {
        this.rootView = rootView;
        this.btnCheckSelectAll = btnCheckSelectAll;
        this.continueBtn = continueBtn;
        this.listAgreement = listAgreement;
        this.stateCheckSelectAll = stateCheckSelectAll;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/*
 * Stand-in for the data binding class generated for layout agreement_item (data binding is not run here);
 * only DataBinderMapperImpl makes it, and nothing reads its views.
 */
public final class AgreementItemBinding extends ViewDataBinding {
    public AgreementItemBinding(View root) {
        super(root);
    }
}

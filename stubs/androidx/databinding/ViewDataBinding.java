package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/*
 * Stand-in for data binding's ViewDataBinding (databinding-runtime is not served here): a binding of
 * a layout's root view.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    /**
     * The library's constructor also takes a binding component and a field count.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/*
 * Stand-in for the data binding class generated for layout app_alert_item (data binding is not run here);
 * only DataBinderMapperImpl makes it, and nothing reads its views.
 */
public final class AppAlertItemBinding extends ViewDataBinding {
    public AppAlertItemBinding(View root) {
        super(root);
    }
}

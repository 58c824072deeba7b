package androidx.databinding;

import android.view.View;

import java.util.List;

/*
 * Stand-in for data binding's DataBinderMapper (databinding-runtime is not served here): maps a
 * tagged layout root to its binding; collectDependencies() lists the mappers of the libraries it
 * depends on.
 */
public abstract class DataBinderMapper {
    public abstract List<DataBinderMapper> collectDependencies();

    /**
     * The library's version also takes a DataBindingComponent first.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}

package androidx.databinding;

import android.view.View;

import java.util.List;

/*
 * Stand-in for data binding's DataBinderMapper (databinding-runtime is not served here): maps a
 * tagged layout root to its binding; a() lists the mappers of the libraries it depends on.
 */
public abstract class a_2 {
    /** collectDependencies */
    public abstract List<a_2> a();

    /** getDataBinder */
    public abstract ViewDataBinding b(View view, int layoutId);
}

package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.a_2;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for data binding's baseAdapters mapper (databinding-adapters is not served here): that
 * library has no layouts and no dependencies.
 */
public class DataBinderMapperImpl extends a_2 {
    @Override
    public List<a_2> a() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding b(View view, int layoutId) {
        return null;
    }
}

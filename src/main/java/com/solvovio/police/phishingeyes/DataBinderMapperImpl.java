package com.solvovio.police.phishingeyes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import app.binding.AgreementItemBinding;
import app.binding.AppAlertItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's two bound layouts to their generated binding classes. Other layouts go to the
 * base adapters mapper returned by collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Values 1 and 2 are the branch keys tested in getDataBinder(). 0, the SparseIntArray default for
        // absent keys, means no mapping.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.agreement_item, 1);
        layoutIds.put(R.layout.app_alert_item, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList mappers = new ArrayList(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layout) {
        int layoutId = layoutIds.get(layout);
        if (layoutId > 0) {
            Object tag = view.getTag();
            // The chosen binding is picked by the root view's tag, so an untagged view fails at
            // once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutId == 1) {
                if ("layout/agreement_item_0".equals(tag)) {
                    return new AgreementItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for agreement_item is invalid. Received: " + tag);
            }
            // Any value other than 1 or 2 yields no binding from this mapper.
            if (layoutId != 2) {
                return null;
            }
            if ("layout/app_alert_item_0".equals(tag)) {
                return new AppAlertItemBinding(view);
            }
            throw new IllegalArgumentException("The tag for app_alert_item is invalid. Received: " + tag);
        }
        return null;
    }
}

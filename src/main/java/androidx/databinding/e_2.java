package androidx.databinding;

import android.view.View;

/**
 * Data binder mapper under the short name the app's mapper (com.selviro.ai.DataBinderMapperImpl)
 * implements: b(view, layoutId) binds a layout with a single root; the binding component is not
 * used by any of the app's layouts.
 */
public abstract class e_2 extends DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Every mapped layout has one root: a layout with several roots is not one of ours.
        if (views == null || views.length != 1) {
            return null;
        }
        return b(views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Asked only for layouts included by a mapped layout; the mapped layouts include none.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The mapped layouts declare no variables: the only binding-resource id is _all (0).
        return id == 0 ? "_all" : null;
    }
}

package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout ai_item_device, made by com.selviro.ai.DataBinderMapperImpl for a root
 * tagged "layout/ai_item_device_0". The layout declares no variables, so binding only clears the
 * dirty flag.
 */
public class AiItemDeviceBinding extends ViewDataBinding {
    private boolean dirty;

    public AiItemDeviceBinding(View root) {
        super((Object) null, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}

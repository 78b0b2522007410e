package app.permission;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Shows a support action mode (target) to framework code as a platform ActionMode. */
public final class ActionModeWrapper extends ActionMode {
    public final Context context;
    public final DeviceCommand target;

    public ActionModeWrapper(Context context, DeviceCommand target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public void setTitle(CharSequence title) {
        target.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        target.setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        target.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        target.setSubtitle(context.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        target.setCustomView(view);
    }

    @Override
    public void invalidate() {
        target.invalidate();
    }

    @Override
    public void finish() {
        target.finish();
    }

    @Override
    public Menu getMenu() {
        return target.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return target.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return target.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return target.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return target.getMenuInflater();
    }
}

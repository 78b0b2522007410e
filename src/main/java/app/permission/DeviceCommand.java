package app.permission;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A contextual action mode of the support library: its menu, title, subtitle and custom view. */
public abstract class DeviceCommand {
    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();
}

/*
 * Observes the list of authorised devices for AuthDeviceListActivity. Each emitted list goes to
 * the activity's device adapter. The empty-state layout is made visible when the list has no
 * entries and gone otherwise.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.AuthDeviceListActivity;

import java.util.List;

import databinding.AiActivityAuthDeviceListBinding;

public final class AuthDeviceObserver implements Observer {

    public final AuthDeviceListActivity activity;

    public AuthDeviceObserver(AuthDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        AuthDeviceListActivity act = activity;
        act.deviceAdapter.c(list);
        ((AiActivityAuthDeviceListBinding)act.binding).layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

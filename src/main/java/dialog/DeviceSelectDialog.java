/*
 * Shows devices in a DeviceHolder list inside the ai_dialog_device_select layout. A caller fills
 * items, and createDialog copies them into a new adapter whose item handler receives this dialog.
 * onDestroyed clears the stored references and makes the dialog cancelable again.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;

import java.util.List;

import app.chat.adapter.DeviceHolder;
import app.listeners2.AIHomeMenuListener;
import app.listeners2.SimulInterpResultHandler;
import app.permission.PermissionMediaHelper;

/**
 * Device list that ignores outside taps, so it can be closed only through the list handler or by
 * code. Items must be assigned before createDialog runs.
 */
public class DeviceSelectDialog extends androidx.fragment.app.m_2 {
    public static final int NO_SELECTION;

    static {
        NO_SELECTION = 0;
    }
    public List items;
    public AIHomeMenuListener adapter;

    @Override
    public final void onDestroyed() {
        super.onDestroyed();
        // Both references are dropped here, so items must be assigned again before the next createDialog.
        // Otherwise the list stays empty.
        this.adapter = null;
        this.items = null;
        // This makes the next showing start cancelable, whatever was set while the dialog was up.
        setCancelable(true);
    }

    @Override
    public final Dialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.ai_dialog_device_select, null, false);
        // viewId follows each lookup, so the exception at the end names the first missing view.
        int viewId = R.id.msg_header_container;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.msg_header_container);
        if (constraintLayout != null) {
            viewId = R.id.rv_content;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rv_content);
            if (recyclerView != null) {
                viewId = R.id.tv_msg_title;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_msg_title);
                if (textView != null) {
                    // The helper holds the root, header, list and title. Its tertiary field is the
                    // RecyclerView, as the casts below show.
                    PermissionMediaHelper permissionMediaHelper = new PermissionMediaHelper((ConstraintLayout) inflate, constraintLayout, recyclerView, textView, 19, 0);
                    builder.setView(permissionMediaHelper.getConstraintRoot());
                    DeviceHolder deviceAdapter = new DeviceHolder();
                    RecyclerView recyclerView2 = (RecyclerView) permissionMediaHelper.tertiary;
                    permissionMediaHelper.getConstraintRoot().getContext();
                    recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                    ((RecyclerView) permissionMediaHelper.tertiary).setAdapter(deviceAdapter);
                    // The handler is attached before the items are set; a null items list leaves
                    // the adapter empty instead of failing.
                    deviceAdapter.listener = new SimulInterpResultHandler(2, this);
                    List list = this.items;
                    if (list != null) {
                        deviceAdapter.setItems(list);
                    }
                    AlertDialog create = builder.create();
                    create.setCanceledOnTouchOutside(false);
                    // Color 0 is fully transparent, so only the layout's own shape shows, over
                    // content dimmed by 0.4.
                    create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    create.getWindow().setDimAmount(0.4f);
                    return create;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}

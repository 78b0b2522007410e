package app.chat.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ai.data.DeviceListItem;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.ClickDispatcher;
import app.listeners2.SimulInterpResultHandler;

/**
 * List of earbuds in the device selection dialog (name, shown bold while connected); a tap
 * hands the device to ClickDispatcher kind 15, which selects it.
 */
public final class DeviceHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SimulInterpResultHandler listener;
    public final List<DeviceListItem> items = new ArrayList<>();

    public void setItems(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceListItem item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getDeviceName());
        row.setTypeface(null, item.isConnected() ? 1 : 0);
        row.setOnClickListener(new ClickDispatcher(this, 15, item));
    }
}

package app.chat.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ai.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ai.adapter.ClickDispatcher;
import app.listeners2.SimulInterpResultHandler;

/**
 * List of countries with their phone codes in the country code dialog; a tap hands the
 * country to ClickDispatcher kind 14, which returns its phone code through listener's dialog.
 */
public final class CountryHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean rtl;
    public SimulInterpResultHandler listener;
    public final List<CountryCodeAndPhoneCode> items = new ArrayList<>();

    public CountryHolder(boolean rtl) {
        this.rtl = rtl;
    }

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
        row.setGravity((rtl ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        row.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryCodeAndPhoneCode item = items.get(position);
        boolean chinese = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
        String name = chinese ? item.getChineseName() : item.getEnglishName();
        ((TextView) holder.itemView).setText(name + "  " + item.getPhoneCode());
        holder.itemView.setOnClickListener(new ClickDispatcher(this, 14, item));
    }
}

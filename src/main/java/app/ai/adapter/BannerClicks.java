package app.ai.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;

/**
 * The banner library's item clicks: they go to the OnBannerListener set on the adapter, which
 * the library keeps private (hence the field read).
 */
final class BannerClicks {
    private BannerClicks() {
    }

    /** A bound item's click: its data and real position go to the listener. */
    static void onItemClick(BannerAdapter adapter, Object data, int position) {
        OnBannerListener listener = listenerOf(adapter);
        if (listener != null) {
            listener.OnBannerClick(data, position);
        }
    }

    /** A created holder's click: data and position are the tags the adapter set on the item view. */
    static void onHolderClick(BannerAdapter adapter, RecyclerView.ViewHolder holder) {
        OnBannerListener listener = listenerOf(adapter);
        if (listener != null) {
            Object data = holder.itemView.getTag(R.id.banner_data_key);
            int position = (Integer) holder.itemView.getTag(R.id.banner_pos_key);
            listener.OnBannerClick(data, position);
        }
    }

    private static OnBannerListener listenerOf(BannerAdapter adapter) {
        try {
            Field field = BannerAdapter.class.getDeclaredField("mOnBannerListener");
            field.setAccessible(true);
            return (OnBannerListener) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

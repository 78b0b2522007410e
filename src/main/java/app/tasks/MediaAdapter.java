package app.tasks;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** The pages of a media preview: one full-size photo view per picked media file. */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.PhotoHolder> {
    public final List<LocalMedia> items;
    private final SparseArray<PhotoHolder> bound = new SparseArray<>();

    public MediaAdapter(List<LocalMedia> items) {
        this.items = items;
    }

    /** The holder showing position, or null when that page is not bound. */
    public PhotoHolder getPhotoViewHolder(int position) {
        return this.bound.get(position);
    }

    public LocalMedia getMedia(int position) {
        return this.items.get(position);
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        int old = this.bound.indexOfValue(holder);
        if (old >= 0) {
            this.bound.removeAt(old);
        }
        this.bound.put(position, holder);
        holder.photoView.setImageURI(Uri.parse(getMedia(position).b));
    }

    @Override
    public void onViewRecycled(PhotoHolder holder) {
        int old = this.bound.indexOfValue(holder);
        if (old >= 0) {
            this.bound.removeAt(old);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;

        public PhotoHolder(ImageView photoView) {
            super(photoView);
            this.photoView = photoView;
        }
    }
}

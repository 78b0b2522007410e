package app.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Cache key of a loaded model: equal models share cache entries. */
public final class CacheKey implements Key {
    public final Object model;

    public CacheKey(Object model) {
        if (model == null) {
            throw new NullPointerException("model must not be null");
        }
        this.model = model;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(model.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && model.equals(((CacheKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public String toString() {
        return "CacheKey{model=" + model + "}";
    }
}

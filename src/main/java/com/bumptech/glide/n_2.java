package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/** One image request being set up: load (w), options (l, d, m, r), then into a view (u) or target (v). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class n_2 {
    public RequestBuilder builder;

    public n_2(RequestBuilder builder) {
        this.builder = builder;
    }

    /** A request of the given resource type from the manager. */
    public n_2(b_2 glide, q_2 manager, Class type, Context context) {
        this.builder = manager.manager.as(type);
    }

    /** Sets the model to load. */
    public n_2 w(Object model) {
        builder = builder.load(model);
        return this;
    }

    /** Skips (true) or uses the memory cache. */
    public n_2 l(boolean skip) {
        builder = (RequestBuilder) builder.skipMemoryCache(skip);
        return this;
    }

    /** Disk cache strategy: a DiskCacheStrategy, or options that carry one. */
    public n_2 d(Object strategy) {
        if (strategy instanceof DiskCacheStrategy) {
            builder = (RequestBuilder) builder.diskCacheStrategy((DiskCacheStrategy) strategy);
        } else if (strategy instanceof BaseRequestOptions) {
            builder = (RequestBuilder) builder.apply((BaseRequestOptions) strategy);
        }
        return this;
    }

    /** Applies a transformation such as CircleCrop. */
    public n_2 m(Transformation transformation) {
        builder = (RequestBuilder) builder.transform(transformation);
        return this;
    }

    /** Applies request options. */
    public n_2 r(Object options) {
        if (options instanceof BaseRequestOptions) {
            builder = (RequestBuilder) builder.apply((BaseRequestOptions) options);
        } else if (options instanceof Transformation) {
            builder = (RequestBuilder) builder.transform((Transformation) options);
        }
        return this;
    }

    /** Loads into the image view. */
    public void u(ImageView view) {
        builder.into(view);
    }

    /** Loads into target, telling listener, with callbacks run on executor. */
    public Target v(Target target, RequestListener listener, n_2 options, Executor executor) {
        return builder.into(target, listener, executor);
    }
}

package com.bumptech.glide.load.data;

import java.io.InputStream;

import imagepool.ParserPool;
import imagestream.StreamReader;

/** Rewindable view of an image stream: b reads the source and can go back to its start, so every header parser and the decoder see the same bytes. */
public final class n_2 {
    public final StreamReader b;
    public final ParserPool pool;

    public n_2(InputStream source, ParserPool pool) {
        this.b = new StreamReader(source);
        this.pool = pool;
    }
}

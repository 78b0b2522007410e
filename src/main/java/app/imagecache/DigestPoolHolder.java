/*
 * Pairs a MessageDigest with its own ObjectPool, and hands that pool out as the factory through
 * the FactoryProvider interface.
 */
package app.imagecache;

import java.security.MessageDigest;

import codec.FactoryProvider;
import app.pool.ObjectPool;

public final class DigestPoolHolder implements FactoryProvider {

    public final MessageDigest digest;
    public final ObjectPool pool = new ObjectPool();

    public DigestPoolHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final ObjectPool getFactory() {
        return pool;
    }
}

package android.support.v4.media.session;

import com.selviro.lib.util.LogUtil;

/** Media session callback of the music pauser (kind 1, owner the media helper): it logs the pause and stop it sends itself. */
public final class n_2 extends MediaSessionCompat.Callback {
    public final int kind;
    public final Object owner;

    public n_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPause() {
        LogUtil.debug("MusicPauser", "session pause");
    }

    @Override
    public void onStop() {
        LogUtil.debug("MusicPauser", "session stop");
    }
}

/*
 * Runnable that carries one action for a WhiteNoisePlayViewModel, chosen by its type. Type 0 calls
 * playerManager.h.d(), type 1 plays the selected musicData track, and every other type calls
 * playerManager.h.c().
 */
package app.viewmodel;

import com.garnelix.audio.data.response.MusicData;
import com.selviro.lib.util.LogUtil;
import com.selviro.lib.util.StringUtil;

public final class WhiteNoiseTask implements Runnable {
    public final int type;
    public final WhiteNoisePlayViewModel owner;

    public WhiteNoiseTask(WhiteNoisePlayViewModel owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.playerManager.h.d();
                break;
            case 1:
                // Nothing plays when no track is selected or its file path is empty. Playback is
                // requested by the track's id, not its path.
                MusicData musicData2 = (MusicData) this.owner.musicData.getValue();
                if (musicData2 != null) {
                    LogUtil.info("WhiteNoisePlayViewModel", "play " + musicData2);
                    if (!StringUtil.isNullOrEmpty(musicData2.getFilePath())) {
                        this.owner.playerManager.g(musicData2.getId());
                        break;
                    }
                }
                break;
            default:
                this.owner.playerManager.h.c();
                break;
        }
    }
}

/*
 * Handles Retrofit responses for the white-noise screen, with type choosing the payload: 0 is a
 * music list and any other value a dialog-background list. A music list rebuilds the on-screen
 * items in WhiteNoiseViewModel2, replaces the player's playlist with one SongInfo per entry and
 * records in preferences that music was loaded. A background list is published to the view model's
 * dialogBgs. Non-2xx responses and null bodies return without changes.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import com.garnelix.audio.data.response.DialogBgData;
import com.garnelix.audio.data.response.DialogBgListResponse;
import com.garnelix.audio.data.response.MusicData;
import com.garnelix.audio.data.response.MusicListResponse;
import com.lzx.starrysky.SongInfo;

import kotlin.reflect.KProperty;

import playback.EventBus;

import settings.AppSettings;
import settings.PreferenceDelegate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeDataCallback implements Callback {
    public final int type;
    public final WhiteNoiseViewModel2 viewModel;

    public HomeDataCallback(WhiteNoiseViewModel2 whiteNoiseViewModel2, int i) {
        this.type = i;
        this.viewModel = whiteNoiseViewModel2;
    }

    /**
     * A failed call leaves the view model, the playlist and the preferences untouched.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        WhiteNoiseViewModel2 whiteNoiseViewModel2 = this.viewModel;
        switch (this.type) {
            case 0:
                if (apiResponse.isSuccessful()) {
                    MusicListResponse musicListResponse = (MusicListResponse) apiResponse.body();
                    if (musicListResponse != null) {
                        List<MusicData> data = musicListResponse.getData();
                        // Selection is computed before stop() and clearPlaylist() run, so the id
                        // and playing state come from the old playlist; for example, if song "7"
                        // is playing, the entry with id "7" is marked selected.
                        boolean isPlaying = whiteNoiseViewModel2.playbackState.isPlaying();
                        EventBus eventBus = whiteNoiseViewModel2.playbackState;
                        if (isPlaying) {
                            WhiteNoiseViewModel2.updateItems(whiteNoiseViewModel2, eventBus.getPlayingSongId(), data);
                        } else {
                            // "-1" is passed when nothing plays; updateItems also requires
                            // isPlaying, so no entry is selected either way.
                            WhiteNoiseViewModel2.updateItems(whiteNoiseViewModel2, "-1", data);
                        }
                        eventBus.stop();
                        eventBus.clearPlaylist();
                        ArrayList arrayList = new ArrayList();
                        // Each MusicData maps to one SongInfo in list order, with the id, the file
                        // path as URL, the name, and the image as cover.
                        for (MusicData musicData : data) {
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId(musicData.getId());
                            songInfo.setSongUrl(musicData.getFilePath());
                            songInfo.setSongName(musicData.getName());
                            songInfo.setSongCover(musicData.getImage());
                            arrayList.add(songInfo);
                        }
                        eventBus.addPlaylist(arrayList);
                        // Remember that the music list has been loaded
                        KProperty kProperty = AppSettings.delegatedProperties[0];
                        PreferenceDelegate preferenceDelegate = AppSettings.musicLoadedPreference;
                        // The key is the name of AppSettings.delegatedProperties[0] and the stored
                        // value is always true.
                        SharedPreferences.Editor editor = ((SharedPreferences) preferenceDelegate.holder.preferences.getValue()).edit()
                                .putBoolean(kProperty.getName(), true);
                        // The delegate's commit flag chooses SharedPreferences.commit, which
                        // writes synchronously, over apply, which writes in the background.
                        if (preferenceDelegate.commit) {
                            editor.commit();
                            return;
                        } else {
                            editor.apply();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (apiResponse.isSuccessful()) {
                    DialogBgListResponse dialogBgListResponse = (DialogBgListResponse) apiResponse.body();
                    if (dialogBgListResponse != null) {
                        List<DialogBgData> data2 = dialogBgListResponse.getData();
                        // dialogBgs is created here if the screen has not created it yet, so the
                        // list is kept even when it arrives first.
                        if (whiteNoiseViewModel2.dialogBgs == null) {
                            whiteNoiseViewModel2.dialogBgs = new androidx.lifecycle.c0_2();
                        }
                        whiteNoiseViewModel2.dialogBgs.setOrPostValue((List) data2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

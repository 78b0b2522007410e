/*
 * Pairs one category name with the MusicData items under it, serving as an entry of
 * MusicListData's bottomList. Both fields start null.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class MusicListDataAndCate {

    private String cateName;

    private List<MusicData> musicList;

    public String getCateName() {
        return cateName;
    }

    public List<MusicData> getMusicList() {
        return musicList;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setMusicList(List<MusicData> musicList) {
        this.musicList = musicList;
    }

    @Override
    public String toString() {
        // musicList prints through each MusicData toString, so this output grows with the list
        // length.
        return "MusicListDataAndCate{" +
                "cateName='" + cateName + '\'' +
                ", musicList=" + musicList +
                '}';
    }
}

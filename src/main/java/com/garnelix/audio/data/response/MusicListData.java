/*
 * Groups tracks into three sections. topList and recommendList hold MusicData directly, while
 * bottomList holds MusicListDataAndCate entries that each pair a category name with its own
 * MusicData list. Each list is null until set and is returned as the stored reference.
 */
package com.garnelix.audio.data.response;

import java.util.List;

public class MusicListData {

    private List<MusicData> topList;

    private List<MusicData> recommendList;

    /**
     * Nested one level deeper than the other two lists, so reaching a track here takes an outer
     * loop over categories and an inner loop over each musicList.
     */
    private List<MusicListDataAndCate> bottomList;

    public List<MusicListDataAndCate> getBottomList() {
        return bottomList;
    }

    public List<MusicData> getRecommendList() {
        return recommendList;
    }

    public List<MusicData> getTopList() {
        return topList;
    }

    public void setBottomList(List<MusicListDataAndCate> bottomList) {
        this.bottomList = bottomList;
    }

    public void setRecommendList(List<MusicData> recommendList) {
        this.recommendList = recommendList;
    }

    public void setTopList(List<MusicData> topList) {
        this.topList = topList;
    }

    @Override
    public String toString() {
        return "MusicListData{" +
                "topList=" + topList +
                ", recommendList=" + recommendList +
                ", bottomList=" + bottomList +
                '}';
    }
}

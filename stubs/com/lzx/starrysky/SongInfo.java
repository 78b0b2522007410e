// Stand-in for the StarrySky music library (not served by Maven Central): one track of a play list.
package com.lzx.starrysky;

public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String songCover = "";

    public String getSongId() { return songId; }

    public void setSongId(String songId) { this.songId = songId; }

    public String getSongUrl() { return songUrl; }

    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }

    public String getSongName() { return songName; }

    public void setSongName(String songName) { this.songName = songName; }

    public String getSongCover() { return songCover; }

    public void setSongCover(String songCover) { this.songCover = songCover; }
}

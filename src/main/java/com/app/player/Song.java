package com.app.player;

/** One entry of the song list; index is its place in MainActivity.songs. */
public class Song {

    public final String title;
    public final int index;
    public final int imageRes;

    public Song(String title, int index, int imageRes) {
        this.title = title;
        this.index = index;
        this.imageRes = imageRes;
    }
}

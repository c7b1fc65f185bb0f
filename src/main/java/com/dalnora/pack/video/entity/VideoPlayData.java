package com.dalnora.pack.video.entity;

import java.io.Serializable;

/**
 * One series in the video lists: title, episode count, red packets left and cover image URL.
 */
public class VideoPlayData implements Serializable {

    private String title;
    private int total;
    private int red_count;
    private String cover_image;

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getRed_count() {
        return red_count;
    }

    public String getCover_image() {
        return cover_image;
    }
}

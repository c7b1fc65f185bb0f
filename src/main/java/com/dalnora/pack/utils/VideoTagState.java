package com.dalnora.pack.utils;

import app.util3.MmkvUtil;

/**
 * The chosen assistant ("video tag"), saved under key_current_video_tag. Tags are assistant ids,
 * which are 1-based row positions of the xzl_conf list.
 */
public class VideoTagState {

    /** The first assistant, chosen until the user switches. */
    public static final int defaultTag = 1;

    public static int currentVideoTag = defaultTag;

    public static void loadCurrentVideoTag() {
        currentVideoTag = MmkvUtil.getInt("key_current_video_tag", defaultTag);
    }
}

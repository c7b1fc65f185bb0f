package com.dalnora.pack.utils;

import app.util3.MmkvUtil;

/**
 * Saved chat history of the four red-packet groups, one JSON array per group. An unsaved group
 * reads as "[]" (no messages), which ChatActivity restores as an empty list.
 */
public class LocalSettingsFile {

    public static String readTab1() {
        return MmkvUtil.getString("key_chat_tab_1", "[]");
    }

    public static String readTab2() {
        return MmkvUtil.getString("key_chat_tab_2", "[]");
    }

    public static String readTab3() {
        return MmkvUtil.getString("key_chat_tab_3", "[]");
    }

    public static String readTab4() {
        return MmkvUtil.getString("key_chat_tab_4", "[]");
    }

    public static void writeTab1(String json) {
        MmkvUtil.putString("key_chat_tab_1", json);
    }

    public static void writeTab2(String json) {
        MmkvUtil.putString("key_chat_tab_2", json);
    }

    public static void writeTab3(String json) {
        MmkvUtil.putString("key_chat_tab_3", json);
    }

    public static void writeTab4(String json) {
        MmkvUtil.putString("key_chat_tab_4", json);
    }
}

/*
 * Keeps the note total and the question and correct-answer counts for each of three games in
 * static fields, mirrored to MMKV storage under fixed keys. Each setter writes both the field and
 * storage. loadCounts copies every stored value back, so it must run before the getters are relied
 * on; until then the fields hold Java's default 0.
 */
package com.dalnora.pack.fragment.xiaomi;

import app.util3.MmkvUtil;

public class MusicScore {

    /**
     * The fields are public as well as behind accessors; assigning a field directly skips storage.
     */
    public static int musicNum;
    /**
     * Counters for game one; games two and three use the same question and right pair.
     */
    public static int music1QuestionNum;
    public static int music1RightNum;
    public static int music2QuestionNum;
    public static int music2RightNum;
    public static int music3QuestionNum;
    public static int music3RightNum;


    public static void setMusic1RightNum(int music1RightNum) {
        MusicScore.music1RightNum = music1RightNum;
        MmkvUtil.putInt("key_music1_right_num",music1RightNum);
    }

    public static void setMusicNum(int musicNum) {
        // Negative totals are clamped: setMusicNum(-5) stores 0, while setMusicNum(7) stores 7.
        if(musicNum<=0){
            musicNum = 0;
        }
        MusicScore.musicNum = musicNum;
        // Storage always receives the clamped value, so it matches the field.
        MmkvUtil.putInt("key_music_num",musicNum);
    }

    public static void setMusic2QuestionNum(int music2QuestionNum) {
        MusicScore.music2QuestionNum = music2QuestionNum;
        MmkvUtil.putInt("key_music2_question_num",music2QuestionNum);
    }

    public static void setMusic3RightNum(int music3RightNum) {
        MusicScore.music3RightNum = music3RightNum;
        MmkvUtil.putInt("key_music3_right_num",music3RightNum);
    }

    public static void setMusic2RightNum(int music2RightNum) {
        MusicScore.music2RightNum = music2RightNum;
        MmkvUtil.putInt("key_music2_right_num",music2RightNum);
    }

    public static void setMusic3QuestionNum(int music3QuestionNum) {
        MusicScore.music3QuestionNum = music3QuestionNum;
        MmkvUtil.putInt("key_music3_question_num",music3QuestionNum);
    }

    public static int getMusic2QuestionNum() {
        return music2QuestionNum;
    }

    public static int getMusicNum() {
        return musicNum;
    }

    public static int getMusic3QuestionNum() {
        return music3QuestionNum;
    }

    public static int getMusic1RightNum() {
        return music1RightNum;
    }

    public static int getMusic1QuestionNum() {
        return music1QuestionNum;
    }

    public static int getMusic3RightNum() {
        return music3RightNum;
    }

    public static int getMusic2RightNum() {
        return music2RightNum;
    }

    public static void setMusic1QuestionNum(int music1QuestionNum) {
        MusicScore.music1QuestionNum = music1QuestionNum;
        MmkvUtil.putInt("key_music1_question_num",music1QuestionNum);
    }

    public static void loadCounts() {
        // Each key defaults to 0 when it was never written, for example on first launch. The keys
        // must match the setters' keys exactly, or a stored value is never read back.
        musicNum = MmkvUtil.getInt("key_music_num",0);
        music1QuestionNum = MmkvUtil.getInt("key_music1_question_num",0);
        music1RightNum = MmkvUtil.getInt("key_music1_right_num",0);
        music2QuestionNum = MmkvUtil.getInt("key_music2_question_num",0);
        music2RightNum = MmkvUtil.getInt("key_music2_right_num",0);
        music3QuestionNum = MmkvUtil.getInt("key_music3_question_num",0);
        music3RightNum = MmkvUtil.getInt("key_music3_right_num",0);
    }
}

/*
 * Gson model for a song quiz made of four string lists, read from music_files, right, wrong and
 * wrong2. Nothing here checks that the lists have equal lengths or links the entries of one list
 * to another.
 */
package com.dalnora.pack.fragment.xiaomi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XMVVEntry implements Serializable {

    /**
     * Each list stays null when its key is absent from the JSON.
     */
    @SerializedName("music_files")
    private List<String> musicFiles;
    @SerializedName("right")
    private List<String> rightAnswer;
    /**
     * Declared before wrongAnswer, but Gson matches fields by name, so field order does not
     * matter.
     */
    @SerializedName("wrong2")
    private List<String> wrong2Answer;
    @SerializedName("wrong")
    private List<String> wrongAnswer;

    public List<String> getMusicFiles() {
        return musicFiles;
    }

    public List<String> getRightAnswer() {
        return rightAnswer;
    }

    public List<String> getWrong2Answer() {
        return wrong2Answer;
    }

    public List<String> getWrongAnswer() {
        return wrongAnswer;
    }

    public void setMusicFiles(List<String> musicFiles) {
        this.musicFiles = musicFiles;
    }

    public void setRightAnswer(List<String> rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setWrong2Answer(List<String> wrong2Answer) {
        this.wrong2Answer = wrong2Answer;
    }

    public void setWrongAnswer(List<String> wrongAnswer) {
        this.wrongAnswer = wrongAnswer;
    }
}

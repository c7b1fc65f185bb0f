/*
 * A Serializable holder for one answer: id and name strings, two int status fields and a boolean
 * item_select. Each field has a plain getter and setter with no validation, and unset fields stay
 * null, 0 or false.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;

public class AnswerModule implements Serializable {
    private String answer_id;
    private String answer_name;
    /**
     * isSubmit and wrong_status are ints rather than booleans, and the class gives no meaning to
     * particular values.
     */
    private int isSubmit;
    private int wrong_status;

    public String getAnswer_id() {
        return answer_id;
    }

    public String getAnswer_name() {
        return answer_name;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getWrong_status() {
        return wrong_status;
    }



    public boolean isItem_select() {
        return item_select;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswer_name(String answer_name) {
        this.answer_name = answer_name;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setItem_select(boolean item_select) {
        this.item_select = item_select;
    }

    public void setWrong_status(int wrong_status) {
        this.wrong_status = wrong_status;
    }

    private boolean item_select;
}

package com.dalnora.pack.fragment.redgroup.entity;

import java.io.Serializable;

/**
 * One message of a group chat as the list shows and keeps it: "text" and "red" come from the group,
 * "my" is the user's own text.
 */
public class ChatMyEntry implements Serializable {

    private String type;
    private String head;
    private String name;
    private Double time;
    private String content;
    private boolean receive;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}

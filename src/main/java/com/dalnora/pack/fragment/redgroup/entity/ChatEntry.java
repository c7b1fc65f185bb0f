/*
 * Holds a chat payload as plain Serializable beans: a top-level result with a code, message, ecp
 * and one DataBean. DataBean carries a group title, a member count kept as text, and two lists of
 * message items. Every value is set and read only through the setters and getters, with no checks
 * or conversion. InitContentsBean and PopContentsBean declare the same six fields, so code that
 * fills or reads one kind can be written the same way for the other.
 */
package com.dalnora.pack.fragment.redgroup.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes previously serialized instances fail to deserialize.
 */
public class ChatEntry implements Serializable {

    private int code;
    private String message;
    private int ecp;
    /**
     * Stays null until setData is called, so callers must null-check getData() before reading the
     * group fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested item classes must also implement Serializable, or serializing this object with a
     * non-empty list throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String chat_group_title;
        /**
         * The member count is kept as a String, so it needs parsing before any numeric use.
         */
        private String chat_group_member_number;
        private List<InitContentsBean> init_contents;
        private List<PopContentsBean> pop_contents;

        public String getChat_group_title() {
            return chat_group_title;
        }

        public void setChat_group_title(String chat_group_title) {
            this.chat_group_title = chat_group_title;
        }

        public String getChat_group_member_number() {
            return chat_group_member_number;
        }

        public void setChat_group_member_number(String chat_group_member_number) {
            this.chat_group_member_number = chat_group_member_number;
        }

        /**
         * The getter hands back the stored list itself, so changes a caller makes to it change
         * this bean. It is null until a list is set.
         */
        public List<InitContentsBean> getInit_contents() {
            return init_contents;
        }

        public void setInit_contents(List<InitContentsBean> init_contents) {
            this.init_contents = init_contents;
        }

        public List<PopContentsBean> getPop_contents() {
            return pop_contents;
        }

        public void setPop_contents(List<PopContentsBean> pop_contents) {
            this.pop_contents = pop_contents;
        }

        public static class InitContentsBean implements Serializable {

            private String type;
            private String head;
            private String name;
            /**
             * The time is a boxed Double and is null when unset. Assigning it to a primitive
             * double then throws NullPointerException.
             */
            private Double time;
            private String content;
            /**
             * Being a primitive, receive is false until set, so false also covers a value that was
             * never assigned.
             */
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

        /**
         * PopContentsBean has the same fields as InitContentsBean but is a separate type. A
         * List<InitContentsBean> cannot be passed to setPop_contents without copying into the
         * other type.
         */
        public static class PopContentsBean implements Serializable {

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
    }
}

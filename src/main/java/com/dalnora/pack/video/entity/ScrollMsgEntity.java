/*
 * Serializable holder that BarrageView fills with Gson from the scroll message response. It
 * carries a numeric result code, a message, an ecp value and a data block whose dm_info list holds
 * one entry per barrage line. Each entry has text, an image reference and an int type. The classes
 * only hold state through plain getters and setters.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class ScrollMsgEntity implements Serializable {

    private int code;
    private String message;
    private int ecp;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getEcp() {
        return ecp;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each element becomes one scrolling view in BarrageView, in list order, and the list is
         * also published to ScrollMsgStore.scrollMsgList.
         */
        private List<MsgListBean> dm_info;

        public List<MsgListBean> getDm_info() {
            return dm_info;
        }

        public void setDm_info(List<MsgListBean> dm_info) {
            this.dm_info = dm_info;
        }

        public static class MsgListBean implements Serializable {

            /**
             * BarrageView renders this text as HTML, so markup such as font colour tags takes
             * effect.
             */
            private String msg;
            /**
             * Passed to ImageLoader as the avatar source, with the default login icon as
             * placeholder.
             */
            private String image;
            private int type;

            public String getMsg() {
                return msg;
            }

            public String getImage() {
                return image;
            }

            public int getType() {
                return type;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}

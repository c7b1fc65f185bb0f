/*
 * Holds a parsed response made of a code, an ecp value, a message and a DataDTO payload; DataDTO
 * in turn carries two ints, one DayTaskInfoDTO and a list of InfoDTO entries. Every level is a
 * plain mutable bean with no logic, so values come only from setters or a reflection-based mapper.
 * The snake_case field names are the only link to incoming keys, since nothing annotates them.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and earlier serialized copies then no longer read back.
 */
public class GuessCheckInEntry implements Serializable {

    private int code;
    private int ecp;
    private String message;
    /**
     * Stays null until set, so callers must check it before reaching into getData().
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static and Serializable, like each nested type here, so serializing a DataDTO needs no outer
     * instance and every field object it holds can be written too.
     */
    public static class DataDTO implements Serializable {

        private int attenuation_flag;
        /**
         * Typed int here, while the same-named current_id in DayTaskInfoDTO is a String, so the
         * two cannot be compared directly without conversion.
         */
        private int current_id;
        private DayTaskInfoDTO day_task_info;
        /**
         * Returned by reference from getInfo(), so adding or removing elements through the getter
         * changes this bean's own list; it stays null unless set.
         */
        private List<InfoDTO> info;

        public int getAttenuation_flag() {
            return attenuation_flag;
        }

        public int getCurrent_id() {
            return current_id;
        }

        public DayTaskInfoDTO getDay_task_info() {
            return day_task_info;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setAttenuation_flag(int attenuation_flag) {
            this.attenuation_flag = attenuation_flag;
        }

        public void setCurrent_id(int current_id) {
            this.current_id = current_id;
        }

        public void setDay_task_info(DayTaskInfoDTO day_task_info) {
            this.day_task_info = day_task_info;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public static class DayTaskInfoDTO implements Serializable{

            private String current_id;
            private int status;
            private int current;
            private int need;

            public String getCurrent_id() {
                return current_id;
            }

            public int getStatus() {
                return status;
            }

            public int getCurrent() {
                return current;
            }

            public int getNeed() {
                return need;
            }

            public void setCurrent_id(String current_id) {
                this.current_id = current_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setNeed(int need) {
                this.need = need;
            }
        }

        public static class InfoDTO implements Serializable {

            private String task_id;
            private double reward_cash;
            private int status;
            private double need_amount;

            public String getTask_id() {
                return task_id;
            }

            public double getReward_cash() {
                return reward_cash;
            }

            public int getStatus() {
                return status;
            }

            public double getNeed_amount() {
                return need_amount;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

            public void setReward_cash(double reward_cash) {
                this.reward_cash = reward_cash;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setNeed_amount(double need_amount) {
                this.need_amount = need_amount;
            }
        }
    }
}

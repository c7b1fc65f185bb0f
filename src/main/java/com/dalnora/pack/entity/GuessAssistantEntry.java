/*
 * A Serializable response envelope: an int code, an int ecp, a message string and a DataDTO
 * payload. DataDTO holds scalar fields plus a list of InfoDTO entries. With no @SerializedName
 * anywhere, under Gson's default naming each JSON key must match its field name exactly, for
 * example current_assistant_id. Every class is a plain getter/setter holder with no validation or
 * derived values.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;
import java.util.List;

public class GuessAssistantEntry implements Serializable {

    /**
     * The class gives no meaning to particular codes; when the key is absent, code and ecp both
     * stay 0.
     */
    private int code;
    /**
     * Null when the payload is missing, so callers check it before reaching into getData().
     */
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, Serializable so the whole envelope can be serialized as one object
     * graph; a non-Serializable member would make Java serialization throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable{

        private int assistant_id;
        private int current_assistant_id;
        private String jia_account_time;
        private String max_level_name;
        private int need_xc_level;
        /**
         * A double, unlike the int counters around it, so fractional values parse without loss.
         */
        private double npc_num_limit;
        private int right_num;
        /**
         * A long, so it can hold values above 2147483647 that an int field could not.
         */
        private long step_xc_count;
        /**
         * tax and jia_account_time are plain Strings, so numbers or times arrive unparsed and
         * callers convert them.
         */
        private String tax;
        private int user_grade;
        private int xc_level;
        private int xc_level_need_xc_count;
        /**
         * Null if the info key is absent, while an empty JSON array gives an empty list; callers
         * must handle both before iterating.
         */
        private List<InfoDTO> info;

        public int getAssistant_id() {
            return assistant_id;
        }

        public int getCurrent_assistant_id() {
            return current_assistant_id;
        }

        public String getJia_account_time() {
            return jia_account_time;
        }

        public String getMax_level_name() {
            return max_level_name;
        }

        public int getNeed_xc_level() {
            return need_xc_level;
        }

        public double getNpc_num_limit() {
            return npc_num_limit;
        }

        public int getRight_num() {
            return right_num;
        }

        public long getStep_xc_count() {
            return step_xc_count;
        }

        public String getTax() {
            return tax;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public int getXc_level() {
            return xc_level;
        }

        public int getXc_level_need_xc_count() {
            return xc_level_need_xc_count;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setAssistant_id(int assistant_id) {
            this.assistant_id = assistant_id;
        }

        public void setCurrent_assistant_id(int current_assistant_id) {
            this.current_assistant_id = current_assistant_id;
        }

        public void setJia_account_time(String jia_account_time) {
            this.jia_account_time = jia_account_time;
        }

        public void setMax_level_name(String max_level_name) {
            this.max_level_name = max_level_name;
        }

        public void setNeed_xc_level(int need_xc_level) {
            this.need_xc_level = need_xc_level;
        }

        public void setNpc_num_limit(double npc_num_limit) {
            this.npc_num_limit = npc_num_limit;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public void setStep_xc_count(long step_xc_count) {
            this.step_xc_count = step_xc_count;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public void setXc_level(int xc_level) {
            this.xc_level = xc_level;
        }

        public void setXc_level_need_xc_count(int xc_level_need_xc_count) {
            this.xc_level_need_xc_count = xc_level_need_xc_count;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * An element of the info list; it is static and Serializable for the same reasons as
         * DataDTO.
         */
        public static class InfoDTO implements Serializable {

            /**
             * Kept as text, so a value such as "1.50" keeps its trailing zero.
             */
            private String cash_up;
            private String description;
            private int id;
            private String name;
            /**
             * An int read from right_num_limit; it defaults to 0 when the entry omits the key.
             */
            private int right_num_limit;

            public String getCash_up() {
                return cash_up;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRight_num_limit() {
                return right_num_limit;
            }

            public void setCash_up(String cash_up) {
                this.cash_up = cash_up;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRight_num_limit(int right_num_limit) {
                this.right_num_limit = right_num_limit;
            }
        }
    }
}

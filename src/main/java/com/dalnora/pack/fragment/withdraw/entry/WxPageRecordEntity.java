/*
 * Holds a balance-detail response: the shared code, ecp and message envelope around a DataDTO that
 * carries a list of BalanceDetailsDTO rows and a total_count. total_count and the list are filled
 * independently, so nothing here makes the count equal the list size. Each row pairs a double
 * amount with String title, type, sub_type, desc and create_time fields and int relate_id and
 * status fields. The accessors only store and return values, with no parsing or checks.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so field changes here or in the nested classes alter the
 * derived id and break reading of older serialized instances.
 */
public class WxPageRecordEntity implements Serializable {

    private int code;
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

    public static class DataDTO implements Serializable {

        /**
         * Null when unset rather than empty. getBalance_details returns this reference itself, so
         * changes made through it are shared with every holder.
         */
        private List<BalanceDetailsDTO> balance_details;
        /**
         * Stays 0 when absent. Compare it with getBalance_details().size() only after checking
         * that the list is non-null, because the two are set separately.
         */
        private int total_count;

        public List<BalanceDetailsDTO> getBalance_details() {
            return balance_details;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setBalance_details(List<BalanceDetailsDTO> balance_details) {
            this.balance_details = balance_details;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        /**
         * amount is a double here but a String in the RedRecordEntity rows, so logic shared
         * between the two lists must convert one side.
         */
        public static class BalanceDetailsDTO implements Serializable {

            private String _id;
            private double amount;
            /**
             * create_time is a raw String with no declared format, and comparing such values is
             * textual rather than chronological.
             */
            private String create_time;
            private String desc;
            /**
             * relate_id is an int while _id and user_id are Strings. An absent relate_id reads as
             * 0, which cannot be told apart from a real 0.
             */
            private int relate_id;
            private int status;
            private String sub_type;
            private String title;
            private String type;
            private String user_id;

            /**
             * The underscore-prefixed field gives accessors named get_id and set_id, which bean
             * introspection reports as a property named _id.
             */
            public String get_id() {
                return _id;
            }

            public double getAmount() {
                return amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDesc() {
                return desc;
            }

            public int getRelate_id() {
                return relate_id;
            }

            public int getStatus() {
                return status;
            }

            public String getSub_type() {
                return sub_type;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setRelate_id(int relate_id) {
                this.relate_id = relate_id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}

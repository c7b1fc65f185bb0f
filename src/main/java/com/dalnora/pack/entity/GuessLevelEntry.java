/*
 * Describes a response with code, ecp, message and a DataDTO that gathers level numbers, a few
 * string fields and a list of InfoDTO rows. The classes only store and return values; nothing
 * validates or links them, so any relation between fields such as xc_level and need_xc_level lives
 * in the code that reads them. Field names double as key names because no annotation renames them.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Primitive code and ecp read as 0 until set, so a 0 cannot tell a real zero from a value that was
 * never filled.
 */
public class GuessLevelEntry implements Serializable {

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

    public static class DataDTO implements Serializable{

        /**
         * An int limit sits beside a double balance, so comparing them widens the int to double;
         * e.g. limit 5 against balance 4.5 compares 5.0 with 4.5.
         */
        private int level_cash_limit;
        private double level_cash_balance;
        /**
         * Kept as a String, so any time arithmetic needs the reader to parse it first.
         */
        private String jia_account_time;
        private int user_grade;
        /**
         * Text rather than a number; the bean does no parsing or formatting of it.
         */
        private String tax;
        /**
         * The only long field in the bean, so assigning it to an int elsewhere needs an explicit
         * cast that drops the high bits above Integer.MAX_VALUE.
         */
        private long step_xc_count;
        private int xc_level;
        private int xc_level_need_xc_count;
        private int need_xc_level;
        private int success_count;
        private String max_level_name;
        /**
         * The getter returns this same list object, so callers share and can mutate it; the field
         * is null until set.
         */
        private List<InfoDTO> info;

        public int getLevel_cash_limit() {
            return level_cash_limit;
        }

        public double getLevel_cash_balance() {
            return level_cash_balance;
        }

        public String getJia_account_time() {
            return jia_account_time;
        }

        public int getUser_grade() {
            return user_grade;
        }

        public String getTax() {
            return tax;
        }

        public long getStep_xc_count() {
            return step_xc_count;
        }

        public int getXc_level() {
            return xc_level;
        }

        public int getXc_level_need_xc_count() {
            return xc_level_need_xc_count;
        }

        public int getNeed_xc_level() {
            return need_xc_level;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public String getMax_level_name() {
            return max_level_name;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setLevel_cash_limit(int level_cash_limit) {
            this.level_cash_limit = level_cash_limit;
        }

        public void setLevel_cash_balance(double level_cash_balance) {
            this.level_cash_balance = level_cash_balance;
        }

        public void setJia_account_time(String jia_account_time) {
            this.jia_account_time = jia_account_time;
        }

        public void setUser_grade(int user_grade) {
            this.user_grade = user_grade;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setStep_xc_count(long step_xc_count) {
            this.step_xc_count = step_xc_count;
        }

        public void setXc_level(int xc_level) {
            this.xc_level = xc_level;
        }

        public void setXc_level_need_xc_count(int xc_level_need_xc_count) {
            this.xc_level_need_xc_count = xc_level_need_xc_count;
        }

        public void setNeed_xc_level(int need_xc_level) {
            this.need_xc_level = need_xc_level;
        }

        public void setSuccess_count(int success_count) {
            this.success_count = success_count;
        }

        public void setMax_level_name(String max_level_name) {
            this.max_level_name = max_level_name;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * id and grade are Strings while level_num and status are ints; cash is a double, so sums
         * of several cash values follow floating-point rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        public static class InfoDTO implements Serializable{

            private double cash;
            private String grade;
            private String id;
            private int status;
            private int level_num;

            public double getCash() {
                return cash;
            }

            public String getGrade() {
                return grade;
            }

            public String getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getLevel_num() {
                return level_num;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLevel_num(int level_num) {
                this.level_num = level_num;
            }
        }
    }
}

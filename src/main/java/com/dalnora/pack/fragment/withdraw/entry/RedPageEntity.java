/*
 * Holds one response envelope as plain mutable fields: an int code, an int ecp, a message string
 * and a DataDTO payload. The payload carries counters and a gold balance plus a list of InfoDTO
 * entries. Nothing here validates or computes anything. Each getter returns the stored field and
 * each setter overwrites it, so whatever fills the object decides every value. All three levels
 * implement Serializable so the whole tree can be written out as one object graph, provided the
 * list instance in info is itself serializable at runtime.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field changes that id, and bytes written before the change then fail to
 * read back with an InvalidClassException.
 */
public class RedPageEntity implements Serializable {

    /**
     * Stays 0 until set, so a freshly built object cannot be told apart from one whose code really
     * was 0.
     */
    private int code;
    /**
     * Null until set, so callers reaching for getData().getInfo() must check data for null first.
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
     * Static nested class, so it needs no enclosing RedPageEntity instance and can be built or
     * deserialized on its own.
     */
    public static class DataDTO implements Serializable {

        /**
         * Field names are snake_case and carry no annotations. If a name-based mapper fills them,
         * each field's spelling is the key it binds to, so renaming extract_count to extractCount
         * would silently leave it at 0.
         */
        private int extract_count;
        private double gold_balance;
        private List<InfoDTO> info;
        private int level;
        private int sign_days;
        /**
         * step_xc_count is the only long counter here; the other counters are int, which tops out
         * at 2147483647.
         */
        private long step_xc_count;
        private int success_count;
        private int today_sign_success_count;
        private int xc_level;
        private int xc_level_need_xc_count;

        public int getExtract_count() {
            return extract_count;
        }

        public double getGold_balance() {
            return gold_balance;
        }

        /**
         * Returns the stored list reference itself rather than a copy. Adding to or clearing the
         * returned list changes this object's contents for every holder of it.
         */
        public List<InfoDTO> getInfo() {
            return info;
        }

        public int getLevel() {
            return level;
        }

        public int getSign_days() {
            return sign_days;
        }

        public long getStep_xc_count() {
            return step_xc_count;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public int getToday_sign_success_count() {
            return today_sign_success_count;
        }

        public int getXc_level() {
            return xc_level;
        }

        public int getXc_level_need_xc_count() {
            return xc_level_need_xc_count;
        }

        public void setExtract_count(int extract_count) {
            this.extract_count = extract_count;
        }

        public void setGold_balance(double gold_balance) {
            this.gold_balance = gold_balance;
        }

        /**
         * Stores the caller's list as given, so later changes the caller makes to that list show
         * through getInfo.
         */
        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSign_days(int sign_days) {
            this.sign_days = sign_days;
        }

        public void setStep_xc_count(long step_xc_count) {
            this.step_xc_count = step_xc_count;
        }

        public void setSuccess_count(int success_count) {
            this.success_count = success_count;
        }

        public void setToday_sign_success_count(int today_sign_success_count) {
            this.today_sign_success_count = today_sign_success_count;
        }

        public void setXc_level(int xc_level) {
            this.xc_level = xc_level;
        }

        public void setXc_level_need_xc_count(int xc_level_need_xc_count) {
            this.xc_level_need_xc_count = xc_level_need_xc_count;
        }

        /**
         * One entry of the info list. It holds an amount, a title, a tx_id, several int limits and
         * grades, and a withdraw_percent, none of which are checked or related to each other by
         * this class.
         */
        public static class InfoDTO implements Serializable {

            private double amount;
            private int grade;
            private int sign_limit;
            private int sign_pass_limit;
            private int state;
            private String title;
            private String tx_id;
            private int user_grade;
            private int withdraw_limit;
            private double withdraw_percent;
            /**
             * The only field with no input-shaped name. It starts false, and its accessors are
             * named isChecked and setChecked, so bean introspection sees a property called checked
             * while field-based mapping sees the name isChecked.
             */
            private boolean isChecked;

            public double getAmount() {
                return amount;
            }

            public int getGrade() {
                return grade;
            }

            public int getSign_limit() {
                return sign_limit;
            }

            public int getSign_pass_limit() {
                return sign_pass_limit;
            }

            public int getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }

            public String getTx_id() {
                return tx_id;
            }

            public int getUser_grade() {
                return user_grade;
            }

            public int getWithdraw_limit() {
                return withdraw_limit;
            }

            public double getWithdraw_percent() {
                return withdraw_percent;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setSign_limit(int sign_limit) {
                this.sign_limit = sign_limit;
            }

            public void setSign_pass_limit(int sign_pass_limit) {
                this.sign_pass_limit = sign_pass_limit;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTx_id(String tx_id) {
                this.tx_id = tx_id;
            }

            public void setUser_grade(int user_grade) {
                this.user_grade = user_grade;
            }

            public void setWithdraw_limit(int withdraw_limit) {
                this.withdraw_limit = withdraw_limit;
            }

            public void setWithdraw_percent(double withdraw_percent) {
                this.withdraw_percent = withdraw_percent;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}

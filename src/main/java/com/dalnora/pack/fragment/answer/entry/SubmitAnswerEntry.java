/*
 * Holds the largest response shape as plain data: the shared envelope of code, ecp and message
 * around a DataDTO of balances, rewards, counters, flags and five nested records. Three of those
 * record types are declared here, and next_song_info reuses AnswerEntry's song record type. Every
 * getter returns its field unchanged and every setter overwrites it, so the class enforces no
 * relation between fields, such as a reward and a balance. Nested objects start null and unset
 * numbers read as 0 or 0.0. Callers must null-check each nested record before reading it.
 */
package com.dalnora.pack.fragment.answer.entry;

import java.io.Serializable;

public class SubmitAnswerEntry implements Serializable {

    private int code;
    /**
     * Null until setData runs, so getData callers must check it first.
     */
    private DataDTO data;
    private int ecp;
    private String message;

    public static class DataDTO implements Serializable {

        private int active_level;
        /**
         * Null until set; see ActiveLevelVideoCountDTO for its two counts.
         */
        private ActiveLevelVideoCountDTO active_level_video_count;
        private double add_cash_reward;
        private int assistant_level_flag;
        private AssistantUpgradeInfoDTO assistant_upgrade_info;
        private int attenuation_flag;
        /**
         * Text, not a number, next to the numeric cash_balance; nothing here keeps the two
         * consistent.
         */
        private String bubble_cash_balance;
        private double cash_balance;
        private int current_level_xc_count;
        private int extract_flag;
        private int extract_status;
        private int finishNum;
        /**
         * A double field whose setter takes an int; see setGold_balance for what that allows.
         */
        private double gold_balance;
        private int gold_bubble_flag;
        private String gold_extract_bubble;
        /**
         * An int here but a double in ClearVideoEntry.DataDTO, so moving a value between the two
         * classes needs a conversion that may drop a fraction.
         */
        private int gold_reward;
        private int guess_reward;
        private int is_extract;
        private int is_tg;
        private int js_video_count;
        private int level;
        /**
         * Uses AnswerEntry's nested CSongInfoDTO type, so its fields, and the getUrl/setUrl naming
         * over play_url, match the song records in AnswerEntry.
         */
        private AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO next_song_info;
        private int only_reward;
        private int red_dot_flag;
        private int right_xc_count;
        private int speed_cash_reward;
        private int speed_gold_reward;
        /**
         * Same type as AnswerEntry.DataDTO's tg_progress_info.
         */
        private TgProgressInfoDTO tg_progress_info;
        private int tg_reward;
        /**
         * Kept as text, while the similarly named turntable_red is an int; neither is interpreted
         * here.
         */
        private String turntable_pop;
        private int turntable_red;
        /**
         * Null until set; its ratio values are strings, not numbers.
         */
        private TxRatioDTO tx_ratio;
        private int xc_count;
        private int xc_count_popup_flag;
        private int xc_step_force_flag;
        private int zl_gold_reward;

        public int getActive_level() {
            return active_level;
        }

        public ActiveLevelVideoCountDTO getActive_level_video_count() {
            return active_level_video_count;
        }

        public double getAdd_cash_reward() {
            return add_cash_reward;
        }

        public int getAssistant_level_flag() {
            return assistant_level_flag;
        }

        public AssistantUpgradeInfoDTO getAssistant_upgrade_info() {
            return assistant_upgrade_info;
        }

        public int getAttenuation_flag() {
            return attenuation_flag;
        }

        public String getBubble_cash_balance() {
            return bubble_cash_balance;
        }

        /**
         * Boxes the primitive double, so the result is never null and an unset balance reads as
         * 0.0.
         */
        public Double getCash_balance() {
            return cash_balance;
        }

        public int getCurrent_level_xc_count() {
            return current_level_xc_count;
        }

        public int getExtract_flag() {
            return extract_flag;
        }

        public int getExtract_status() {
            return extract_status;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public double getGold_balance() {
            return gold_balance;
        }

        public int getGold_bubble_flag() {
            return gold_bubble_flag;
        }

        public String getGold_extract_bubble() {
            return gold_extract_bubble;
        }

        public int getGold_reward() {
            return gold_reward;
        }

        public int getGuess_reward() {
            return guess_reward;
        }

        public int getIs_extract() {
            return is_extract;
        }

        public int getIs_tg() {
            return is_tg;
        }

        public int getJs_video_count() {
            return js_video_count;
        }

        public int getLevel() {
            return level;
        }

        /**
         * May return null; the record type is shared with AnswerEntry.
         */
        public AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO getNext_song_info() {
            return next_song_info;
        }

        public int getOnly_reward() {
            return only_reward;
        }

        public int getRed_dot_flag() {
            return red_dot_flag;
        }

        public int getRight_xc_count() {
            return right_xc_count;
        }

        public int getSpeed_cash_reward() {
            return speed_cash_reward;
        }

        public int getSpeed_gold_reward() {
            return speed_gold_reward;
        }

        public TgProgressInfoDTO getTg_progress_info() {
            return tg_progress_info;
        }

        public int getTg_reward() {
            return tg_reward;
        }

        public String getTurntable_pop() {
            return turntable_pop;
        }

        public int getTurntable_red() {
            return turntable_red;
        }

        public TxRatioDTO getTx_ratio() {
            return tx_ratio;
        }

        public int getXc_count() {
            return xc_count;
        }

        public int getXc_count_popup_flag() {
            return xc_count_popup_flag;
        }

        public int getXc_step_force_flag() {
            return xc_step_force_flag;
        }

        public int getZl_gold_reward() {
            return zl_gold_reward;
        }

        public void setActive_level(int active_level) {
            this.active_level = active_level;
        }

        public void setActive_level_video_count(ActiveLevelVideoCountDTO active_level_video_count) {
            this.active_level_video_count = active_level_video_count;
        }

        public void setAdd_cash_reward(double add_cash_reward) {
            this.add_cash_reward = add_cash_reward;
        }

        public void setAssistant_level_flag(int assistant_level_flag) {
            this.assistant_level_flag = assistant_level_flag;
        }

        public void setAssistant_upgrade_info(AssistantUpgradeInfoDTO assistant_upgrade_info) {
            this.assistant_upgrade_info = assistant_upgrade_info;
        }

        public void setAttenuation_flag(int attenuation_flag) {
            this.attenuation_flag = attenuation_flag;
        }

        public void setBubble_cash_balance(String bubble_cash_balance) {
            this.bubble_cash_balance = bubble_cash_balance;
        }

        /**
         * Unboxes into the primitive field, so a null argument throws NullPointerException.
         */
        public void setCash_balance(Double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setCurrent_level_xc_count(int current_level_xc_count) {
            this.current_level_xc_count = current_level_xc_count;
        }

        public void setExtract_flag(int extract_flag) {
            this.extract_flag = extract_flag;
        }

        public void setExtract_status(int extract_status) {
            this.extract_status = extract_status;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        /**
         * Takes an int and widens it into the double field, so 250 is stored as 250.0 and no
         * fractional balance can be set through this method. Because the getter returns double,
         * the getter and setter do not pair up as one JavaBeans property.
         */
        public void setGold_balance(int gold_balance) {
            this.gold_balance = gold_balance;
        }

        public void setGold_bubble_flag(int gold_bubble_flag) {
            this.gold_bubble_flag = gold_bubble_flag;
        }

        public void setGold_extract_bubble(String gold_extract_bubble) {
            this.gold_extract_bubble = gold_extract_bubble;
        }

        /**
         * Stores the int as given; compare ClearVideoEntry, where the field of this name is a
         * double.
         */
        public void setGold_reward(int gold_reward) {
            this.gold_reward = gold_reward;
        }

        public void setGuess_reward(int guess_reward) {
            this.guess_reward = guess_reward;
        }

        public void setIs_extract(int is_extract) {
            this.is_extract = is_extract;
        }

        public void setIs_tg(int is_tg) {
            this.is_tg = is_tg;
        }

        public void setJs_video_count(int js_video_count) {
            this.js_video_count = js_video_count;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNext_song_info(AnswerEntry.DataDTO.ProfileDTO.SongInfoDTO.CSongInfoDTO next_song_info) {
            this.next_song_info = next_song_info;
        }

        public void setOnly_reward(int only_reward) {
            this.only_reward = only_reward;
        }

        public void setRed_dot_flag(int red_dot_flag) {
            this.red_dot_flag = red_dot_flag;
        }

        public void setRight_xc_count(int right_xc_count) {
            this.right_xc_count = right_xc_count;
        }

        public void setSpeed_cash_reward(int speed_cash_reward) {
            this.speed_cash_reward = speed_cash_reward;
        }

        public void setSpeed_gold_reward(int speed_gold_reward) {
            this.speed_gold_reward = speed_gold_reward;
        }

        public void setTg_progress_info(TgProgressInfoDTO tg_progress_info) {
            this.tg_progress_info = tg_progress_info;
        }

        public void setTg_reward(int tg_reward) {
            this.tg_reward = tg_reward;
        }

        public void setTurntable_pop(String turntable_pop) {
            this.turntable_pop = turntable_pop;
        }

        public void setTurntable_red(int turntable_red) {
            this.turntable_red = turntable_red;
        }

        public void setTx_ratio(TxRatioDTO tx_ratio) {
            this.tx_ratio = tx_ratio;
        }

        public void setXc_count(int xc_count) {
            this.xc_count = xc_count;
        }

        public void setXc_count_popup_flag(int xc_count_popup_flag) {
            this.xc_count_popup_flag = xc_count_popup_flag;
        }

        public void setXc_step_force_flag(int xc_step_force_flag) {
            this.xc_step_force_flag = xc_step_force_flag;
        }

        public void setZl_gold_reward(int zl_gold_reward) {
            this.zl_gold_reward = zl_gold_reward;
        }

        /**
         * Holds two independent ad counts; nothing here compares them, so any check, such as
         * ad_num 2 against need_ad_num 5, is left to callers.
         */
        public static class ActiveLevelVideoCountDTO implements Serializable {

            private int ad_num;
            private int need_ad_num;


            public int getAd_num() {
                return ad_num;
            }

            public int getNeed_ad_num() {
                return need_ad_num;
            }

            public void setAd_num(int ad_num) {
                this.ad_num = ad_num;
            }

            public void setNeed_ad_num(int need_ad_num) {
                this.need_ad_num = need_ad_num;
            }
        }

        /**
         * Describes the current assistant and nests the next one's details. cash_up and
         * description exist both here and in NextUpgradeInfoDTO, so current and next values come
         * from different objects.
         */
        public static class AssistantUpgradeInfoDTO  implements Serializable {

            private int assistant_level;
            private String cash_up;
            private int current_assistant_id;
            private String description;
            /**
             * Null until setNextUpgradeInfoDTO runs.
             */
            private NextUpgradeInfoDTO next_assistant_info;

            public int getAssistant_level() {
                return assistant_level;
            }

            public String getCash_up() {
                return cash_up;
            }

            public int getCurrent_assistant_id() {
                return current_assistant_id;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Named after the type rather than the field, so a JavaBeans-based tool sees a
             * property nextUpgradeInfoDTO while a field-based tool sees next_assistant_info.
             */
            public NextUpgradeInfoDTO getNextUpgradeInfoDTO() {
                return next_assistant_info;
            }

            public void setAssistant_level(int assistant_level) {
                this.assistant_level = assistant_level;
            }

            public void setCash_up(String cash_up) {
                this.cash_up = cash_up;
            }

            public void setCurrent_assistant_id(int current_assistant_id) {
                this.current_assistant_id = current_assistant_id;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setNextUpgradeInfoDTO(NextUpgradeInfoDTO next_assistant_info) {
                this.next_assistant_info = next_assistant_info;
            }
        }

        /**
         * Declared directly inside DataDTO rather than inside AssistantUpgradeInfoDTO, although
         * AssistantUpgradeInfoDTO is the only class shown that holds one.
         */
        public static class NextUpgradeInfoDTO  implements Serializable {

            private String cash_up;
            private String description;
            private String name;
            /**
             * The only int in this record; the other three fields are free text.
             */
            private int right_num_limit;

            public String getCash_up() {
                return cash_up;
            }

            public String getDescription() {
                return description;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setRight_num_limit(int right_num_limit) {
                this.right_num_limit = right_num_limit;
            }
        }

        /**
         * Three ratios, old, new and next, kept as strings with no parsing or ordering enforced
         * here; surplus_success_count is the only numeric field.
         */
        public static class TxRatioDTO  implements Serializable {

            private String new_tx_ratio;
            private String next_tx_ratio;
            private String old_tx_ratio;
            private int surplus_success_count;

            public String getNew_tx_ratio() {
                return new_tx_ratio;
            }

            public String getNext_tx_ratio() {
                return next_tx_ratio;
            }

            public String getOld_tx_ratio() {
                return old_tx_ratio;
            }

            public int getSurplus_success_count() {
                return surplus_success_count;
            }

            public void setNew_tx_ratio(String new_tx_ratio) {
                this.new_tx_ratio = new_tx_ratio;
            }

            public void setNext_tx_ratio(String next_tx_ratio) {
                this.next_tx_ratio = next_tx_ratio;
            }

            public void setOld_tx_ratio(String old_tx_ratio) {
                this.old_tx_ratio = old_tx_ratio;
            }

            public void setSurplus_success_count(int surplus_success_count) {
                this.surplus_success_count = surplus_success_count;
            }
        }
    }

    /**
     * Returns the envelope code as set; 0 if never set, because the field is a primitive int.
     */
    public int getCode() {
        return code;
    }

    /**
     * May return null; see the data field.
     */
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
}

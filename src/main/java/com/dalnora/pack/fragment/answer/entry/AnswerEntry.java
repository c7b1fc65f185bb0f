/*
 * Holds one response as plain data: an envelope of code, ecp and message wrapped around a DataDTO,
 * which nests a ProfileDTO, then a SongInfoDTO, then two CSongInfoDTO records for the current and
 * next song. No method computes anything: each getter returns its field unchanged and each setter
 * overwrites it, so whatever fills the object decides every value. Fields never set keep Java
 * defaults (0, 0.0 or null). Nested objects are never created eagerly, so a caller walking data,
 * profile, song_info and a song record must null-check at each step. SubmitAnswerEntry reuses
 * CSongInfoDTO as the type of its next_song_info.
 */
package com.dalnora.pack.fragment.answer.entry;

import java.io.Serializable;

public class AnswerEntry implements Serializable {

    private int code;
    /**
     * Stays null until setData runs, so callers of getData must check it before reading any nested
     * value.
     */
    private DataDTO data;
    private int ecp;
    private String message;

    /**
     * Static nested, so it can be built and serialized without an enclosing AnswerEntry instance;
     * balances are doubles while counters and flags are ints.
     */
    public static class DataDTO implements Serializable {

        /**
         * Stored as a primitive double but exposed through a boxed Double getter and setter, which
         * decides the null behaviour described below.
         */
        private double cash_balance;
        private int current_level_xc_count;
        private int extract_flag;
        private int game_level;
        private double gold_balance;
        private int gold_bubble_flag;
        private int is_extract;
        private int level;
        private int level_cash_reward;
        /**
         * Null until setProfile runs; reaching song data goes through this object first, so it is
         * the first nested null check.
         */
        private ProfileDTO profile;
        private int red_dot_flag;
        private int success_count;
        /**
         * Same field type as SubmitAnswerEntry.DataDTO's tg_progress_info, so one value can be
         * handed from either response to the other without conversion.
         */
        private TgProgressInfoDTO tg_progress_info;

        /**
         * Boxes the primitive field, so the result is never null; an unset balance reads as 0.0
         * rather than null.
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

        public int getGame_level() {
            return game_level;
        }

        public double getGold_balance() {
            return gold_balance;
        }

        public int getGold_bubble_flag() {
            return gold_bubble_flag;
        }

        public int getIs_extract() {
            return is_extract;
        }

        public int getLevel() {
            return level;
        }

        public int getLevel_cash_reward() {
            return level_cash_reward;
        }

        public ProfileDTO getProfile() {
            return profile;
        }

        public int getRed_dot_flag() {
            return red_dot_flag;
        }

        public int getSuccess_count() {
            return success_count;
        }

        public TgProgressInfoDTO getTg_progress_info() {
            return tg_progress_info;
        }

        /**
         * Unboxes the argument into the primitive field, so a null argument throws
         * NullPointerException; pass 0.0 instead of null for an empty balance.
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

        public void setGame_level(int game_level) {
            this.game_level = game_level;
        }

        public void setGold_balance(double gold_balance) {
            this.gold_balance = gold_balance;
        }

        public void setGold_bubble_flag(int gold_bubble_flag) {
            this.gold_bubble_flag = gold_bubble_flag;
        }

        public void setIs_extract(int is_extract) {
            this.is_extract = is_extract;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevel_cash_reward(int level_cash_reward) {
            this.level_cash_reward = level_cash_reward;
        }

        public void setProfile(ProfileDTO profile) {
            this.profile = profile;
        }

        public void setRed_dot_flag(int red_dot_flag) {
            this.red_dot_flag = red_dot_flag;
        }

        public void setSuccess_count(int success_count) {
            this.success_count = success_count;
        }

        public void setTg_progress_info(TgProgressInfoDTO tg_progress_info) {
            this.tg_progress_info = tg_progress_info;
        }

        /**
         * Counts come as a base value plus three numbered variants (cash_num with cash_num_1 to
         * cash_num_3, right_num with right_num_1 to right_num_3); nothing here sums or checks them
         * against each other, each is stored and returned on its own.
         */
        public static class ProfileDTO implements Serializable {

            /**
             * The only double in this class; every other count is an int.
             */
            private double cash_ad;
            private int cash_num;
            private int cash_num_1;
            private int cash_num_2;
            private int cash_num_3;
            private int right_cash_num;
            private int right_num;
            private int right_num_1;
            private int right_num_2;
            private int right_num_3;
            /**
             * Null until setSong_info runs, so getSong_info must be null-checked before reading
             * either song record.
             */
            private SongInfoDTO song_info;

            public double getCash_ad() {
                return cash_ad;
            }

            public int getCash_num() {
                return cash_num;
            }

            public int getCash_num_1() {
                return cash_num_1;
            }

            public int getCash_num_2() {
                return cash_num_2;
            }

            public int getCash_num_3() {
                return cash_num_3;
            }

            public int getRight_cash_num() {
                return right_cash_num;
            }

            public int getRight_num() {
                return right_num;
            }

            public int getRight_num_1() {
                return right_num_1;
            }

            public int getRight_num_2() {
                return right_num_2;
            }

            public int getRight_num_3() {
                return right_num_3;
            }

            public SongInfoDTO getSong_info() {
                return song_info;
            }

            public void setCash_ad(double cash_ad) {
                this.cash_ad = cash_ad;
            }

            public void setCash_num(int cash_num) {
                this.cash_num = cash_num;
            }

            public void setCash_num_1(int cash_num_1) {
                this.cash_num_1 = cash_num_1;
            }

            public void setCash_num_2(int cash_num_2) {
                this.cash_num_2 = cash_num_2;
            }

            public void setCash_num_3(int cash_num_3) {
                this.cash_num_3 = cash_num_3;
            }

            public void setRight_cash_num(int right_cash_num) {
                this.right_cash_num = right_cash_num;
            }

            public void setRight_num(int right_num) {
                this.right_num = right_num;
            }

            public void setRight_num_1(int right_num_1) {
                this.right_num_1 = right_num_1;
            }

            public void setRight_num_2(int right_num_2) {
                this.right_num_2 = right_num_2;
            }

            public void setRight_num_3(int right_num_3) {
                this.right_num_3 = right_num_3;
            }

            public void setSong_info(SongInfoDTO song_info) {
                this.song_info = song_info;
            }

            /**
             * Pairs two records of the same type, one for the current song and one for the next;
             * either can be null independently of the other.
             */
            public static class SongInfoDTO implements Serializable {

                private CSongInfoDTO current_song_info;
                private CSongInfoDTO next_song_info;

                public CSongInfoDTO getCurrent_song_info() {
                    return current_song_info;
                }

                public CSongInfoDTO getNext_song_info() {
                    return next_song_info;
                }

                public void setCurrent_song_info(CSongInfoDTO current_song_info) {
                    this.current_song_info = current_song_info;
                }

                public void setNext_song_info(CSongInfoDTO next_song_info) {
                    this.next_song_info = next_song_info;
                }

                /**
                 * Four free-text strings with no validation or parsing. SubmitAnswerEntry.DataDTO
                 * uses this type for its next_song_info, so adding, renaming or removing a field
                 * here changes both responses.
                 */
                public static class CSongInfoDTO implements Serializable {

                    private String question;
                    private String right;
                    /**
                     * Its accessors are getUrl and setUrl rather than names built from play_url,
                     * so a JavaBeans-based tool sees a property called url while a tool that reads
                     * fields directly sees play_url; renaming either side changes which name binds
                     * here.
                     */
                    private String play_url;
                    private String wrong;

                    public String getQuestion() {
                        return question;
                    }

                    public String getRight() {
                        return right;
                    }

                    /**
                     * Returns play_url; see the note on that field about the name mismatch.
                     */
                    public String getUrl() {
                        return play_url;
                    }

                    public String getWrong() {
                        return wrong;
                    }

                    public void setQuestion(String question) {
                        this.question = question;
                    }

                    public void setRight(String right) {
                        this.right = right;
                    }

                    public void setUrl(String play_url) {
                        this.play_url = play_url;
                    }

                    public void setWrong(String wrong) {
                        this.wrong = wrong;
                    }
                }
            }
        }
    }

    /**
     * Returns the envelope code as set; since the field is a primitive int, an object whose code
     * was never set reports 0.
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

    /**
     * Null until setMessage runs.
     */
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

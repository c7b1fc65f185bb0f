/*
 * One withdraw option lives in DataDTO.InfoDTO: its id, the share of the balance it pays out and a
 * required reading level, all read through getters.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;

/**
 * Withdraw options response; CashingInfoAdapter shows its data.info entries.
 */
public class ExtraCashEntity implements Serializable {

    public static class DataDTO implements Serializable {

        public static class InfoDTO implements Serializable {

            private String id;
            /** Fraction of the balance, e.g. 0.5 for 50 %. */
            private double cash;
            private int limit_reading_level;

            public String getId() {
                return id;
            }

            public double getCash() {
                return cash;
            }

            public int getLimit_reading_level() {
                return limit_reading_level;
            }
        }
    }
}

package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of behaviors/big_scroll_msg: the big payout banners HomeActivity shows one at a time.
 */
public class BigBarrageEntry implements Serializable {

    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("dm_info")
        private List<DmInfoDTO> dmInfo;

        public List<DmInfoDTO> getDm_info() {
            return dmInfo;
        }

        /**
         * One banner: who was paid (name, avatar image), how much (amount, in yuan as text) and the
         * HTML line under it (msg).
         */
        public static class DmInfoDTO implements Serializable {

            @SerializedName("name")
            private String name;
            @SerializedName("amount")
            private String amount;
            @SerializedName("image")
            private String image;
            @SerializedName("msg")
            private String msg;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getImage() {
                return image;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}

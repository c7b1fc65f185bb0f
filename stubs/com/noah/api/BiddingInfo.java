/*
 * Stand-in for the Noah ad SDK, which is not served: one bidder's result reported after an auction (not
 * sent anywhere).
 */
package com.noah.api;

public class BiddingInfo {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setAdnName(String adnName) {
            return this;
        }

        public Builder setPrice(double price) {
            return this;
        }

        public Builder setBidType(String bidType) {
            return this;
        }

        public Builder setResult(String result) {
            return this;
        }

        public BiddingInfo build() {
            return new BiddingInfo();
        }
    }
}

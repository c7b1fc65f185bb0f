/*
 * Stand-in for the Noah ad SDK, which is not served: the bidders' results reported after an auction
 * (not sent anywhere).
 */
package com.noah.api;

import java.util.ArrayList;
import java.util.List;

public class BiddingInfoList {
    private final List<BiddingInfo> infos = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BiddingInfoList list = new BiddingInfoList();

        public Builder add(BiddingInfo info) {
            list.infos.add(info);
            return this;
        }

        public BiddingInfoList build() {
            return list;
        }
    }
}

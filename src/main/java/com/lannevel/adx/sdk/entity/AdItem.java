/*
 * Data classes for an ADX bid response. A response holds a list of Bids. Each Bid carries its
 * uuid, click action, slot, splash wait time and an Admnative. The Admnative holds an ad id and a
 * list of Assets with texts, duration, logo, video and landing URLs and two images. Field names
 * follow the response's snake_case keys, and the getters give camelCase names. There are no
 * setters, so values are only set when the JSON is read into these objects. A list or nested
 * object missing from the JSON stays null, so check it before use.
 */
package com.lannevel.adx.sdk.entity;

import java.util.List;

/**
 * An ADX (self-served ad exchange) bid response: the creatives the ad server returned for one
 * slot request.
 */
public class AdItem {
    /**
     * Null when the response has no bids key; it may also be an empty list.
     */
    private List<Bid> bids;

    public List<Bid> getBids() {
        return bids;
    }

    /** One winning creative. */
    public static class Bid {
        private String uuid;
        /** Click action: 1 open a landing page, 2 download an app, 3 deep link. */
        private int action;
        private String ad_system;
        private String extra_info;
        private long slot_id;
        /** How long a splash creative stays on screen, ms. */
        private long slot_wait_time;
        private Admnative admnative;

        public String getUuid() {
            return uuid;
        }

        public int getAction() {
            return action;
        }

        public String getAdSystem() {
            return ad_system;
        }

        public String getExtraInfo() {
            return extra_info;
        }

        public long getSlotId() {
            return slot_id;
        }

        public long getSlotWaitTime() {
            return slot_wait_time;
        }

        public Admnative getAdmnative() {
            return admnative;
        }

        /** The native creative: an ad id and its assets. */
        public static class Admnative {
            private long ad_id;
            private List<Assets> assets;

            public long getAdId() {
                return ad_id;
            }

            public List<Assets> getAssets() {
                return assets;
            }

            public static class Assets {
                private String title;
                private String data;
                /**
                 * Stays 0 when the creative has no duration, for example an image-only ad.
                 */
                private double duration;
                private String logo_url;
                private String video_url;
                private String landing_url;
                private Img img;
                /**
                 * A second image beside img; either may be null when the creative has fewer
                 * images.
                 */
                private Img img2;

                public String getTitle() {
                    return title;
                }

                /** The description text. */
                public String getData() {
                    return data;
                }

                /** Video length, seconds. */
                public double getDuration() {
                    return duration;
                }

                public String getLogoUrl() {
                    return logo_url;
                }

                public String getVideoUrl() {
                    return video_url;
                }

                public String getLandingUrl() {
                    return landing_url;
                }

                public Img getImg() {
                    return img;
                }

                public Img getImg2() {
                    return img2;
                }

                public static class Img {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}

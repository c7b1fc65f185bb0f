package com.lannevel.adx.sdk.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The ad SDK's configuration as served by the ad server (the "liquid_ad_config" JSON, see the
 * asset ad_config.json):
 * {"code":0,"msg":"ok","data":{"as":{"sid_n":..,"sid_f":..,"sid_s":..,"is_tf":"1","app_ids":{"tt":".."},
 * "wf":[{"sid":slot id,"so":[{"id":"tt","si":"unit id","pos":1,...}, ...]}], ...}}}.
 * For each slot, "wf" lists its waterfall: the networks in the order they are tried.
 */
public class AdSetting {
    private int code;
    private String msg;
    private Data data;

    public static AdSetting fromJson(String json) {
        return new Gson().fromJson(json, AdSetting.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private As as;

        public As getAs() {
            return as;
        }

        /** The ad settings proper. */
        public static class As {
            private long sid_n;
            private long sid_f;
            private long sid_s;
            private String is_tf;
            /** Network app ids by platform name ("tt", "gdt", "ks", ...). */
            private Map<String, String> app_ids;
            private long splash_timeout;
            private int forbid_perm;
            private int logo;
            private int vivo;
            private int close;
            private int apk_report;
            /** Platforms this build does not support; removed from cached waterfalls. */
            private List<String> nss;
            /** Backup ("补余") platform keys such as "__sdk__tt", by video type ("rw", "fs"). */
            private Map<String, List<String>> backup;
            private long bid_slot;
            private long full_bid_slot;
            private long splash_bid_slot;
            private List<Long> slot_buff;
            private Brc brc;
            private List<Wf> wf;

            public long getSid_n() {
                return sid_n;
            }

            public long getSid_f() {
                return sid_f;
            }

            public long getSid_s() {
                return sid_s;
            }

            public String getIs_tf() {
                return is_tf;
            }

            public Map<String, String> getApp_ids() {
                return app_ids;
            }

            public long getSplash_timeout() {
                return splash_timeout;
            }

            public int getForbid_perm() {
                return forbid_perm;
            }

            public int getLogo() {
                return logo;
            }

            public int getVivo() {
                return vivo;
            }

            public int getClose() {
                return close;
            }

            public int getApk_report() {
                return apk_report;
            }

            public List<String> getNss() {
                return nss;
            }

            public Map<String, List<String>> getBackup() {
                return backup;
            }

            public long getBid_slot() {
                return bid_slot;
            }

            public long getFull_bid_slot() {
                return full_bid_slot;
            }

            public long getSplash_bid_slot() {
                return splash_bid_slot;
            }

            public List<Long> getSlot_buff() {
                return slot_buff == null ? new ArrayList<Long>() : slot_buff;
            }

            public Brc getBrc() {
                return brc;
            }

            public List<Wf> getWf() {
                return wf;
            }

            /** The waterfall of slotId, or null. */
            public Wf findWf(long slotId) {
                if (wf == null) {
                    return null;
                }
                for (Wf w : wf) {
                    if (w != null && w.sid == slotId) {
                        return w;
                    }
                }
                return null;
            }

            /** Bidding request control: random delay window (seconds) and request cap. */
            public static class Brc {
                private int bbt;
                private int bst;
                private int brt;
                private int bmc;

                public int getBbt() {
                    return bbt;
                }

                public int getBst() {
                    return bst;
                }

                public int getBrt() {
                    return brt;
                }

                public int getBmc() {
                    return bmc;
                }
            }

            /** The waterfall of one slot. */
            public static class Wf {
                private long sid;
                /** Slot type (1: self-rendered / full-screen interstitial, 0: template). */
                private int st;
                /** Load timeout in ms (0: default). */
                private long timeout;
                /** Retries of a cache load. */
                private int rty;
                /** Average and lowest cpm of the slot (yuan). */
                private double acpm;
                private int lcpm;
                /** 1: full-screen scene (a layer is cut when the cache holds a better full-screen ad). */
                private int fs;
                /** 1: keep a loaded ad of this slot in the cache, refilled after each show. */
                private int cache;
                private List<So> so;
                private List<Bso> bso;

                public long getSid() {
                    return sid;
                }

                public int getSt() {
                    return st;
                }

                public long getTimeout() {
                    return timeout;
                }

                public int getRty() {
                    return rty;
                }

                public double getAcpm() {
                    return acpm;
                }

                public int getLcpm() {
                    return lcpm;
                }

                public int getFs() {
                    return fs;
                }

                public int getCache() {
                    return cache;
                }

                public List<So> getSo() {
                    return so;
                }

                public List<Bso> getBso() {
                    return bso;
                }

                /** One layer of the waterfall: a network and its unit. */
                public static class So {
                    /** Platform: tt, gdt, ks, ssp, noah, smb, op, hw, pdd, adx. */
                    private String id;
                    /** The network's unit (code) id. */
                    private String si;
                    /** Placement id (adx). */
                    private String pi;
                    /** Position in the waterfall, 1 first. */
                    private int pos;
                    /** How long a loaded ad stays valid, ms. */
                    private long vt;
                    private String cpm;
                    private String rpm;
                    /** Unit type (1: self-rendered / full-screen). */
                    private int st;
                    /** Video ad type: rw (reward), fs (full screen), frw (feed), srw (splash), drw (draw). */
                    private String vat;

                    /** A layer outside the configured waterfall (a bidding source, price unset). */
                    public static So of(String id, String si, String pi, int st, String vat) {
                        So so = new So();
                        so.id = id;
                        so.si = si;
                        so.pi = pi;
                        so.st = st;
                        so.vat = vat;
                        return so;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public String getPi() {
                        return pi;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public String getCpm() {
                        return cpm == null ? "0" : cpm;
                    }

                    public String getRpm() {
                        return rpm;
                    }

                    public int getSt() {
                        return st;
                    }

                    public String getVat() {
                        return vat;
                    }
                }

                /** A bidding source of the slot: a network unit whose price is bid, not fixed. */
                public static class Bso {
                    private String id;
                    private String si;
                    private String pi;
                    private int st;
                    private String vat;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public String getPi() {
                        return pi;
                    }

                    public int getSt() {
                        return st;
                    }

                    public String getVat() {
                        return vat;
                    }
                }
            }
        }
    }
}

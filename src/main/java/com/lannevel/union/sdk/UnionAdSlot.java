/*
 * A mutable request record whose Builder sets only the slot id, force flag, slot type and ad
 * count; every other field starts at its initializer default and is changed later through setters.
 * Fields are all primitives or Strings, so a copy made by clone shares no mutable state with the
 * original. The setters for unitId, appId and placementId turn null into "", so those getters
 * never return null; setCpm, setRpm, setWf_sort and setWf_switch store whatever they are given,
 * null included.
 */
package com.lannevel.union.sdk;

/**
 * One ad request: the app's slot id plus everything the waterfall fills in as it goes (network
 * app and unit ids, the layer's price, position and validity, retry and scene flags). Loaders
 * clone it when a layer must keep its own copy.
 */
public class UnionAdSlot implements Cloneable {
    private long slotId;
    private String unitId = "";
    private String appId = "";
    private int slotType;
    /**
     * One ad per request unless the builder sets another count.
     */
    private int adCount = 1;
    private int req_count = 1;
    private boolean is_force;
    /**
     * Decimal price string; "0" until a waterfall layer writes its price.
     */
    private String cpm = "0";
    private String rpm = "";
    private String wf_sort = "";
    private String wf_switch = "";
    private long valid_time;
    private String placementId = "";
    private int rty_cn;
    private boolean bidding;
    private boolean biddingSlot;
    private boolean high;
    private boolean otherAD;
    /**
     * Stamped when the object is constructed and copied unchanged by clone, so a slot from Builder
     * carries the time the Builder was created, not the time build was called; call
     * setStartFetchTime to restart the timer for a new fetch.
     */
    private long startFetchTime = System.currentTimeMillis();
    private String appInfo = "";
    private String webInfo = "";
    private int template;
    private float expressViewWidth;
    private float expressViewHeight;
    private int orientation;
    private int scene;
    private int screenType;
    private int ad_online_staus;

    /**
     * A field-by-field copy through Object.clone, so loaders can change one copy's layer fields
     * (unit id, cpm, wf_sort) without touching the other.
     */
    @Override
    public UnionAdSlot clone() {
        try {
            return (UnionAdSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; the AssertionError
            // only marks that impossible path instead of returning null.
            throw new AssertionError(e);
        }
    }

    public long getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId == null ? "" : unitId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    /** How many parallel requests a waterfall round waits for (1 unless set). */
    public int getReq_count() {
        return req_count;
    }

    public void setReq_count(int req_count) {
        this.req_count = req_count;
    }

    /** A forced video (the user must watch it to go on). */
    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public String getCpm() {
        return cpm;
    }

    /**
     * Unlike the id setters this does not replace null, so a caller parsing the price must handle
     * null if one is passed in.
     */
    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getRpm() {
        return rpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }

    public String getWf_sort() {
        return wf_sort;
    }

    public void setWf_sort(String wf_sort) {
        this.wf_sort = wf_sort;
    }

    /** "1": a waterfall layer with a fixed price; "2": a bidding layer (price from the network). */
    public String getWf_switch() {
        return wf_switch;
    }

    public void setWf_switch(String wf_switch) {
        this.wf_switch = wf_switch;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public int getRty_cn() {
        return rty_cn;
    }

    public void setRty_cn(int rty_cn) {
        this.rty_cn = rty_cn;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void setBidding(boolean bidding) {
        this.bidding = bidding;
    }

    public boolean isBiddingSlot() {
        return biddingSlot;
    }

    public void setBiddingSlot(boolean biddingSlot) {
        this.biddingSlot = biddingSlot;
    }

    public boolean isHigh() {
        return high;
    }

    public boolean isOtherAD() {
        return otherAD;
    }

    public long getStartFetchTime() {
        return startFetchTime;
    }

    public void setStartFetchTime(long startFetchTime) {
        this.startFetchTime = startFetchTime;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getWebInfo() {
        return webInfo;
    }

    public int getTemplate() {
        return template;
    }

    /** Template (express) width in dp; 0 means the screen width. */
    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    /** 0 portrait, 1 landscape. */
    public int getOrientation() {
        return orientation;
    }

    public int getScene() {
        return scene;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getAd_online_staus() {
        return ad_online_staus;
    }

    public static class Builder {
        /**
         * The builder's own working object; it is never handed out directly, only copies of it.
         */
        private final UnionAdSlot slot = new UnionAdSlot();

        public Builder setSlotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setIsForce(boolean isForce) {
            slot.is_force = isForce;
            return this;
        }

        public Builder setSlotType(int slotType) {
            slot.slotType = slotType;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        /**
         * Returning a clone means build can be called repeatedly for independent slots, and setter
         * calls on the Builder after build do not alter a slot already returned; e.g. build with
         * slot id 5, then setSlotId(6) and build again gives two slots with ids 5 and 6.
         */
        public UnionAdSlot build() {
            return slot.clone();
        }
    }
}

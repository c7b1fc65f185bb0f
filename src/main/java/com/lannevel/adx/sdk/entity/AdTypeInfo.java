package com.lannevel.adx.sdk.entity;

/**
 * The next layer taken off a waterfall: network, unit and what kind of video ad it serves.
 */
public class AdTypeInfo {
    private final String platform;
    private final String unitId;
    private final String videoAdType;
    private final AdSetting.Data.As.Wf.So so;

    public AdTypeInfo(AdSetting.Data.As.Wf.So so) {
        this.so = so;
        this.platform = so.getId();
        this.unitId = so.getSi();
        this.videoAdType = so.getVat();
    }

    public String getPlatform() {
        return platform;
    }

    public String getUnitId() {
        return unitId;
    }

    /** rw (reward, also when null), fs, frw, srw or drw. */
    public String getVideoAdType() {
        return videoAdType;
    }

    public AdSetting.Data.As.Wf.So getSo() {
        return so;
    }
}

package com.lannevel.union.sdk;

/** Result of AdUnionTool.initialize: the ad server's default slot ids, or a failure. */
public interface UnionConfigBackListener {
    /** sid_n: default rewarded-video slot, sid_f: default full-screen slot (0 = not sent). */
    void onSuccess(long sid_n, long sid_f);

    void onFailed();
}

package ad.cache.union;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.report.AdEventReporter;

/**
 * Waterfall lists for loads, and the report of a network's load failure. A slot's waterfall
 * leaves out platforms the configuration marks as not supported.
 */
public final class AdErrorReporter {

    /** The slot's waterfall layers in order, without unsupported platforms (a fresh list). */
    public static List<AdSetting.Data.As.Wf.So> getWfSoList(long slotId) {
        List<AdSetting.Data.As.Wf.So> layers = AdTool.getAdTool().getAdxManager().getSoList(slotId);
        List<String> unsupported = AdTool.getAdTool().getAdxManager().getNotSupportSdkList();
        List<AdSetting.Data.As.Wf.So> out = new ArrayList<>();
        for (AdSetting.Data.As.Wf.So so : layers) {
            if (so != null && so.getId() != null && !unsupported.contains(so.getId())) {
                out.add(so);
            }
        }
        return out;
    }

    /** A list the fetch tasks of one cache load can share and shorten. */
    public static CopyOnWriteArrayList buildWfList(List<AdSetting.Data.As.Wf.So> layers) {
        return new CopyOnWriteArrayList<>(layers);
    }

    /** As buildWfList, without the layers that cannot beat what slotId already has cached. */
    public static CopyOnWriteArrayList buildSlotWfList(long slotId, List<AdSetting.Data.As.Wf.So> layers) {
        double cached = AdCacheChecker.getCachedCpm(slotId);
        CopyOnWriteArrayList<AdSetting.Data.As.Wf.So> out = new CopyOnWriteArrayList<>();
        for (AdSetting.Data.As.Wf.So so : layers) {
            double cpm;
            try {
                cpm = Double.parseDouble(so.getCpm());
            } catch (RuntimeException e) {
                cpm = 0;
            }
            if (cached <= 0 || cpm > cached) {
                out.add(so);
            }
        }
        return out;
    }

    /** A network's load of slot failed with code / message. */
    public static void report(UnionAdSlot slot, int code, String message, String platform) {
        AdEventReporter.reportLoadError(slot, platform, code, message);
    }
}

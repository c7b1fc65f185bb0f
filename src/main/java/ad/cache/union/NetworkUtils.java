package ad.cache.union;

/** Clears the per-slot cache-load state before a bidding round of the slot starts. */
final class NetworkUtils {

    static void prepareSlot(long slotId) {
        AdPreloader2.loadingMap.remove(slotId);
        AdPreloader2.retryCountMap.remove(slotId);
    }
}

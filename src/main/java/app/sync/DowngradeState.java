package app.sync;

/**
 * Degradation status management.
 */
public class DowngradeState {

    /**
     * 3 hours in milliseconds: 10,800,000.
     */
    private static final long LIMIT_TIME = 3 * 3600 * 1000L;

    /**
     * downgrade() reads only column 1: how many calls a level counts before moving down. Level 0
     * allows none.
     */
    public static final long[][] LEVELS = new long[][] {
        { 60 * 1000L,         0L, 10L },
        { 2 * 60 * 1000L,     5L, 1L },
        { 4 * 60 * 1000L,     5L, 1L },
        { 8 * 60 * 1000L,     4L, 1L },
        { 16 * 60 * 1000L,    2L, 1L },
    };

    public AppConfig config;
    public String key;

    /**
     * 0-based degradation level
     */
    public int level;

    /**
     * Set to 1 when the level changes.
     */
    public int changed;

    /**
     * Number of calls counted at the current level.
     */
    public int step;

    /**
     * Time of the last level change.
     */
    public long downgradeTime;

    /**
     * Latest change time
     */
    public long lastChangeTime;

    public DowngradeState(String key, AppConfig config) {

        this.config = config;
        this.key = key;

        int l = 0;
        long lt = config.store.getLong(this.key + "downgrade_time", 0L);
        // A stored level counts only if it was saved less than 3 hours ago. Otherwise both keys
        // are removed and the level starts at 0.
        if (System.currentTimeMillis() - lt < LIMIT_TIME) {
            l = this.config.store.getInt(this.key + "downgrade_index", 0);
        }
        else {
            this.config.store.remove(this.key + "downgrade_time").remove(this.key + "downgrade_index");
        }

        this.level = l;
    }

    /**
     * Counts a call; once the current level's count is used up or 30 minutes have
     * passed since the last change, moves one level down.
     */
    public void downgrade() {

        if (!isEnabled()) {
            return;
        }

        long now = System.currentTimeMillis();

        // 1800000 ms is 30 minutes. lastChangeTime starts at 0, so the first call after
        // construction moves down if level > 0.
        if (step < LEVELS[level][1] && (now - lastChangeTime) <= 1800000L) {
            step++;
        }
        else if (level > 0) {
            now = System.currentTimeMillis();

            level--;
            changed = 1;
            // Starts at 1 because this call already counts at the new level.
            step = 1;
            downgradeTime = now;
            lastChangeTime = now;

            // Saved so that the constructor can restore the level within 3 hours.
            config.store.putLong(key + "downgrade_time", now).putInt(key + "downgrade_index", level);
        }
    }

    /**
     * Moves one level up, or only resets the step count at the last level.
     */
    public void upgrade() {

        if (!isEnabled()) {
            return;
        }

        if (level < LEVELS.length - 1) {
            long now = System.currentTimeMillis();

            level++;
            changed = 1;
            step = 0;
            downgradeTime = now;
            lastChangeTime = now;

            config.store.putLong(key + "downgrade_time", now).putInt(key + "downgrade_index", level);
        }
        else {
            // At the top level, only the count is reset.
            step = 0;
        }
    }

    public final boolean isEnabled() {
        return config.gate.isActive();
    }
}

/*
 * Detects repeated taps with one static last-key and last-time pair shared by every caller, so a
 * different key always resets the window.
 */
package app.util3;

public class ClickThrottle {

    public static long lastTime;
    public static int lastKey = -1;
    public static long intervalMs = 1000;
    public static boolean checkRepeat(int key, long inteval){
        long curTime = System.currentTimeMillis();
        // A repeat needs the same key, a previously accepted call and less than the interval
        // elapsed. Repeats do not update lastTime, so with 1000 ms after an accepted call at t=0,
        // calls at 500 and 900 are repeats and a call at 1000 is accepted.
        if ((lastKey == key && lastTime > 0) && (curTime - lastTime < inteval)) {
            return true;
        }
        lastTime = curTime;
        lastKey = key;
        return false;
    }

    public static boolean checkRepeatKey(int key){
        return checkRepeat(key, intervalMs);
    }

    /**
     * Key -1 equals the initial lastKey, but the lastTime > 0 check keeps the very first call from
     * counting as a repeat.
     */
    public static boolean checkRepeatLast(){
        return checkRepeat(-1, intervalMs);
    }

}

/*
 * Runs its target only after applying a stored Android thread priority to the thread itself.
 */
package app.net;

public class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable target, String name, int priority2) {
        super(target, name);
        this.priority = priority2;
    }

    @Override
    public void run() {
        int myPriority = this.priority;
        // Clamps to the range -2 to 19; for example, 25 becomes 19 and -10 becomes -2 before
        // setThreadPriority applies it to this thread.
        if (myPriority > 19) {
            myPriority = 19;
        } else if (myPriority < -2) {
            myPriority = -2;
        }
        android.os.Process.setThreadPriority(myPriority);
        super.run();
    }
}

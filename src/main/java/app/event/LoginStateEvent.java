package app.event;

/**
 * A login finished: state 1 succeeded, 2 failed.
 */
public class LoginStateEvent {

    public final int state;

    public LoginStateEvent(int state) {
        this.state = state;
    }
}

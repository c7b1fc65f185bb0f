package com.dalnora.pack.message;

/**
 * The app's general bus event. messageCode says what happened (codes: 1 logout, 2 switch tab to
 * the key in value, 3 exit, 25 switch tab to the index in value, 39 red-group teaser, 102 restart
 * the game, 103 reward with param1 cash and param2 gold, 104 big barrage, 105 cash in param1,
 * 106 reward failed, 109 barrage on/off in param1, 110 assistant changed); fromType says which
 * reward flow it came from.
 */
public class MessageEvent {

    public int messageCode;
    public String param1;
    public String param2;
    public int fromType;
    public String value;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}

package com.dalnora.pack.message;

/**
 * Tells the audio clip what happened around it: 1 a dialog closed (resume), 2 a dialog opened
 * (pause), 3 a video is about to end or ended.
 */
public class ControlVideoMessageEvent {

    public int messageCode;

    public ControlVideoMessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}

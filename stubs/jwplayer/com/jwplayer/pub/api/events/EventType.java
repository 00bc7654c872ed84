// Stand-in for the JW Player SDK: the event types the app registers listeners for.
package com.jwplayer.pub.api.events;

public enum EventType {
    PLAY, PAUSE, READY, BUFFER, BUFFER_CHANGE, FIRST_FRAME, ERROR, AD_PLAY, AD_BREAK_START, AD_BREAK_END
}

// Stand-in for the JW Player SDK: the event sent on a seek, with the target offset in seconds.
package com.jwplayer.pub.api.events;

public final class SeekEvent {
    private final double offset;

    public SeekEvent(double offset) {
        this.offset = offset;
    }

    public double getOffset() {
        return offset;
    }
}

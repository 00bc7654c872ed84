// Stand-in for the JW Player SDK: a timed metadata entry (id, start and end in seconds).
package com.jwplayer.pub.api.media.playlists;

public final class ExternalMetadata {
    private final int id;
    private final double startTime;
    private final double endTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }
}

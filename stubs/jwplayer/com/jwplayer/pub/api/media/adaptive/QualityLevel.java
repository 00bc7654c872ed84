// Stand-in for the JW Player SDK: a rendition of the media, its size in pixels (-1 = unknown).
package com.jwplayer.pub.api.media.adaptive;

public final class QualityLevel {
    private final int width;
    private final int height;

    public QualityLevel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

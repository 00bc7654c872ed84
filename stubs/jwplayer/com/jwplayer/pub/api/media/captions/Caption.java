// Stand-in for the JW Player SDK: a text track of a playlist item (file URL and kind).
package com.jwplayer.pub.api.media.captions;

public final class Caption {
    private final String file;
    private final CaptionType kind;

    public Caption(String file, CaptionType kind) {
        this.file = file;
        this.kind = kind;
    }

    public String getFile() {
        return file;
    }

    public CaptionType getKind() {
        return kind;
    }
}

// Stand-in for the JW Player SDK: internal conversion of a caption track to a media3 subtitle.
package com.longtailvideo.jwplayer.l;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.jwplayer.pub.api.media.captions.Caption;

public final class a_2 {
    public static MediaItem.SubtitleConfiguration b(Caption caption) {
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()))
                .setMimeType(MimeTypes.TEXT_VTT)
                .build();
    }
}

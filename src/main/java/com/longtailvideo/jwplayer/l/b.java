/*
 * Builds the media3 inputs a player needs from app data. a(Context, ...) returns a data source
 * factory whose HTTP requests carry a user agent, fixed timeouts and optional headers, and whose
 * transfer callbacks feed an optional bandwidth meter. a(PlaylistItem) turns a playlist item into
 * a MediaItem with its URI, MIME type, title, tag and optional Widevine DRM. b(PlaylistItem)
 * collects the item's caption tracks as subtitle configurations.
 */
package com.longtailvideo.jwplayer.l;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.l.a.a;
import com.longtailvideo.jwplayer.o.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class b {

    public static DataSource.Factory a(Context context, Map<String, String> customHeaders, DefaultBandwidthMeter bandwidthMeter, boolean disablePlaylistDownload) {
        // When the version lookup fails, this reads "ExoPlayerDemo/? (Linux;Android <release>)
        // AndroidXMedia3/1.4.1".
        String userAgent = String.format("%s/%s (Linux;Android %s) %s",
            "ExoPlayerDemo",
            a(context),
            Build.VERSION.RELEASE,
            "AndroidXMedia3/1.4.1");

        // Connect and read timeouts are both 8000 ms, that is, 8 seconds.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setTransferListener(new TransferListener() {
                @Override
                public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                    // Each callback forwards to the meter only when one was given, so a null meter
                    // simply turns off bandwidth tracking.
                    if (bandwidthMeter != null) {
                        bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
                    }
                }

                @Override
                public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                    if (bandwidthMeter != null) {
                        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
                    }
                    new StringBuilder("url: ").append(dataSpec.uri);
                    // Each request's URI is passed as a string to i.onUrlRequest when its transfer
                    // starts.
                    i.onUrlRequest(String.valueOf(dataSpec.uri));

                }

                @Override
                public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                    if (bandwidthMeter != null) {
                        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
                    }
                }

                @Override
                public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                    if (bandwidthMeter != null) {
                        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
                    }
                }
            })
            .setConnectTimeoutMs(8000)
            .setReadTimeoutMs(8000)
            .setAllowCrossProtocolRedirects(disablePlaylistDownload);

        if (customHeaders != null) {
            // Set as default request properties, so these headers go with every request this
            // factory opens.
            dataSourceFactory.setDefaultRequestProperties(customHeaders);
        }

        // The wrapping factory serves non-HTTP URIs such as local files itself and hands HTTP and
        // HTTPS to the factory built above.
        return new DefaultDataSourceFactory(context, bandwidthMeter, dataSourceFactory);
    }

    private static String a(Context context) {
        try {
            String packageName = context.getPackageName();
            // versionName may be null, which String.format prints as "null".
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields "?" instead of failing the whole factory build.
            return "?";
        }
    }

    public static MediaItem a(PlaylistItem item) {
        if (item == null) return null;

        // The item's own file wins; otherwise the first source's file is used, so an item without
        // a file needs at least one source, or get(0) throws IndexOutOfBoundsException.
        String url = item.getFile() == null ? item.getSources().get(0).getFile() : item.getFile();
        String mime = a.a(Uri.parse(url));
        // The PlaylistItem is stored as the tag, so code holding the MediaItem can get the item
        // back.
        MediaItem.Builder builder = new MediaItem.Builder().setMediaMetadata(new MediaMetadata.Builder().setTitle(item.getTitle()).build()).setMediaId(item.getMediaId()).setUri(url).setTag(item).setMimeType(mime);

        if (item.getDrmConfig() != null) {
            // Only the license URI is taken from the config; the scheme is always Widevine.
            builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(item.getDrmConfig().getLicenseUri()).build());
        }

        return builder.build();
    }

    public static List<MediaItem.SubtitleConfiguration> b(PlaylistItem playlistItem) {
        List<MediaItem.SubtitleConfiguration> subList = new ArrayList<>();
        // Null or empty tracks give an empty list, never null; tracks whose kind is not CAPTIONS
        // are skipped.
        if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
            subList = new ArrayList<>();

            for (Caption track : playlistItem.getTracks()) {
                if (track.getKind() == CaptionType.CAPTIONS) {
                    subList.add(a_2.b(track));
                }
            }
        }
        return subList;
    }
}

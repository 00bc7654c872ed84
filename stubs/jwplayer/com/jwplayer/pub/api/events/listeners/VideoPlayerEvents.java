// Stand-in for the JW Player SDK: playback listener interfaces (Java, so implementers may take the events as nullable or not).
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.ExternalMetadataEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;

/**
 * Declares only the listeners the app registers, while the SDK's own VideoPlayerEvents has many
 * more, such as OnTimeListener and OnCompleteListener.
 */
public interface VideoPlayerEvents {
    interface OnPlayListener extends EventListener { void onPlay(PlayEvent event); }
    interface OnPauseListener extends EventListener { void onPause(PauseEvent event); }
    interface OnBufferListener extends EventListener { void onBuffer(BufferEvent event); }
    interface OnBufferChangeListener extends EventListener { void onBufferChange(BufferChangeEvent event); }
    interface OnReadyListener extends EventListener { void onReady(ReadyEvent event); }
    interface OnErrorListener extends EventListener { void onError(ErrorEvent event); }
    interface OnFirstFrameListener extends EventListener { void onFirstFrame(FirstFrameEvent event); }
    interface OnPlaylistItemListener extends EventListener { void onPlaylistItem(PlaylistItemEvent event); }
    interface OnSeekListener extends EventListener { void onSeek(SeekEvent event); }
    interface OnExternalMetadataListener extends EventListener { void onMeta(ExternalMetadataEvent event); }
}

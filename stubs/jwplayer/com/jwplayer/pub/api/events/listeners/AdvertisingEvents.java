// Stand-in for the JW Player SDK: ad listener interfaces (Java, so implementers may take the events as nullable or not).
package com.jwplayer.pub.api.events.listeners;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;

public interface AdvertisingEvents {
    interface OnAdPlayListener extends EventListener { void onAdPlay(AdPlayEvent event); }
    interface OnAdBreakStartListener extends EventListener { void onAdBreakStart(AdBreakStartEvent event); }
    interface OnAdBreakEndListener extends EventListener { void onAdBreakEnd(AdBreakEndEvent event); }
}

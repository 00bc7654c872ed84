// Stand-in for the JW Player SDK: the event handed to ErrorEvent listeners (the app reads no member of it).
package com.jwplayer.pub.api.events;

public final class ErrorEvent {
}

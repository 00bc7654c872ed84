// Stand-in for the JW Player SDK: the common type of every player listener, so one addListener takes them all.
package com.jwplayer.pub.api.events.listeners;

public interface EventListener {
}

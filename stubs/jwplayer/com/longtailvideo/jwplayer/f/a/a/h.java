// Stand-in for the JW Player SDK: an internal event hub: listeners registered per event kind.
package com.longtailvideo.jwplayer.f.a.a;

import com.jwplayer.pub.api.events.listeners.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h<E> {
    private final Map<E, List<EventListener>> listeners = new HashMap<>();

    public void a(E event, EventListener listener) {
        List<EventListener> list = listeners.get(event);
        if (list == null) listeners.put(event, list = new ArrayList<>());
        list.add(listener);
    }
}

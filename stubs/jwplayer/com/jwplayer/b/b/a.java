// Stand-in for the JW Player SDK: internal tracker of the current provider (the engine holder).
package com.jwplayer.b.b;

public final class a {
    private final Object current;

    public a(Object current) {
        this.current = current;
    }

    public Object a() {
        return current;
    }
}

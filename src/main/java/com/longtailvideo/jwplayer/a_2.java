package com.longtailvideo.jwplayer;

/**
 * Default values.
 */
public final class a_2 {
    /**
     * Boolean false
     */
    public static final Boolean b = false;
    /**
     * Boolean true
     */
    public static final Boolean c = true;
    /**
     * Integer default value
     */
    public static final Integer a = 6;

}

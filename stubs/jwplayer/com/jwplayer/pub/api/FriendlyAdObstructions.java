// Stand-in for the JW Player SDK: the player's list of friendly ad obstructions.
package com.jwplayer.pub.api;

import java.util.ArrayList;
import java.util.List;

public final class FriendlyAdObstructions {
    private final List<FriendlyAdObstruction> list = new ArrayList<>();

    public void add(FriendlyAdObstruction obstruction) {
        list.add(obstruction);
    }
}

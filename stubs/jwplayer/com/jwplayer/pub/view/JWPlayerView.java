// Stand-in for the JW Player SDK: the player's view; it draws nothing and hands out one player per view.
package com.jwplayer.pub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {
    private JWPlayer player;

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first call makes the player and stops it when the owner is destroyed. */
    public JWPlayer getPlayer(LifecycleOwner owner) {
        if (player == null) {
            JWPlayer made = new JWPlayer(getContext());
            player = made;
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) made.stop();
            });
        }
        return player;
    }
}

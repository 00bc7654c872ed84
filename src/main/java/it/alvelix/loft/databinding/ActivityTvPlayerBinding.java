/*
 * Binds the views of the activity_tv_player layout to typed final fields. The layout is a
 * RelativeLayout root holding a JWPlayerView, playback buttons, a seek bar, time labels, a title
 * and a loader. inflate builds the layout and hands its root to bind, which resolves twelve
 * required children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot resolve. Only container is not found by id, because it is the root itself. Callers
 * keep the returned object and reach the views through its fields.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;

import it.alvelix.loft.R;

public final class ActivityTvPlayerBinding implements ViewBinding {
  /**
   * This is the same object as container, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final Button epNext;

  @NonNull
  public final RelativeLayout loader;

  /**
   * Found by id like the other children. findChildViewById's result is assigned as a JWPlayerView,
   * so a view of another type under player_view raises ClassCastException in bind rather than a
   * missing-view error.
   */
  @NonNull
  public final JWPlayerView playerView;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeElapsed;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView title;

  /**
   * Private, so the non-null guarantees on every field rest on the checks in bind.
   */
  private ActivityTvPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView btnBack, @NonNull ImageView btnPlayPause,
      @NonNull RelativeLayout container, @NonNull ConstraintLayout controls,
      @NonNull Button epNext, @NonNull RelativeLayout loader, @NonNull JWPlayerView playerView,
      @NonNull SeekBar seek, @NonNull LinearLayout timeContainer, @NonNull TextView timeElapsed,
      @NonNull TextView timeTotal, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnPlayPause = btnPlayPause;
    this.container = container;
    this.controls = controls;
    this.epNext = epNext;
    this.loader = loader;
    this.playerView = playerView;
    this.seek = seek;
    this.timeContainer = timeContainer;
    this.timeElapsed = timeElapsed;
    this.timeTotal = timeTotal;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the method always returns the inflated root, never the
    // parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each required lookup sets id first, so a break leaves the failing id in place for the
    // message below. For example, if everything up to seek is found but time_container is absent,
    // the exception names time_container and no later lookup runs.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // The root is cast without an id lookup; a root of another type throws ClassCastException
      // here, after three children have already been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.controls;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.ep_next;
      Button epNext = ViewBindings.findChildViewById(rootView, id);
      if (epNext == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.player_view;
      JWPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_elapsed;
      TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTvPlayerBinding((RelativeLayout) rootView, bottom, btnBack, btnPlayPause,
          container, controls, epNext, loader, playerView, seek, timeContainer, timeElapsed,
          timeTotal, title);
    }
    // Only reachable through a break, so id always names a view that findChildViewById returned
    // null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_player layout, including the JWPlayerView,
 * the cast route button, the seek bar and the time labels. inflate inflates the layout and passes
 * its root to bind, which resolves every required child by id. bind either builds the binding or
 * throws a NullPointerException naming the first absent id. The RelativeLayout root is returned by
 * getRoot() and is also the container field.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;

import it.alvelix.loft.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnBackward;

  @NonNull
  public final MediaRouteButton btnCast;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageView btnPlayPause;

  /**
   * The same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final Button epNext;

  @NonNull
  public final RelativeLayout loader;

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
   * Only stores the references; bind is what guarantees that each argument is non-null.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull ImageView btnBack, @NonNull ImageButton btnBackward,
      @NonNull MediaRouteButton btnCast, @NonNull ImageButton btnForward,
      @NonNull ImageView btnPlayPause, @NonNull RelativeLayout container,
      @NonNull ConstraintLayout controls, @NonNull Button epNext, @NonNull RelativeLayout loader,
      @NonNull JWPlayerView playerView, @NonNull SeekBar seek, @NonNull LinearLayout timeContainer,
      @NonNull TextView timeElapsed, @NonNull TextView timeTotal, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnBackward = btnBackward;
    this.btnCast = btnCast;
    this.btnForward = btnForward;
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
    // Returns the layout's top-level RelativeLayout, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params from the XML,
    // and the separate addView attaches the view once. Passing attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottom;
      // Lookups search only rootView's descendants and run in this fixed order, so when several
      // views are absent, the earliest one is reported, for example bottom before title.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      ImageButton btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_cast;
      MediaRouteButton btnCast = ViewBindings.findChildViewById(rootView, id);
      if (btnCast == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root that is not a RelativeLayout raises a
      // ClassCastException only once bottom through btn_play_pause have all been found; a missing
      // view among those is reported first.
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
      // The result is typed as JWPlayerView, so a view with this id of another class throws a
      // ClassCastException here instead of reaching the null check.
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

      // Reached only when all fifteen id lookups returned a view, so every field is non-null.
      return new ActivityPlayerBinding((RelativeLayout) rootView, bottom, btnBack, btnBackward,
          btnCast, btnForward, btnPlayPause, container, controls, epNext, loader, playerView, seek,
          timeContainer, timeElapsed, timeTotal, title);
    }
    // Yields "package:type/entry", e.g. "it.alvelix.loft:id/player_view".
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the value set just before the failing lookup, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

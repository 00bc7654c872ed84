/*
 * Binds the cell_detail_header_episode layout: inflate builds the views, and bind checks for a
 * season spinner and a title text before creating the object, so both are non-null in every
 * instance. The root itself must be a RelativeLayout, which bind casts and keeps as container.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class CellDetailHeaderEpisodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatSpinner season;

  @NonNull
  public final TextView title;

  private CellDetailHeaderEpisodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatSpinner season,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.season = season;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailHeaderEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailHeaderEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_detail_header_episode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailHeaderEpisodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException before the
      // missing-view checks.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.season;
      AppCompatSpinner season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      // If season and title are both absent, the earlier break wins and the message names season.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means both required children were found.
      return new CellDetailHeaderEpisodeBinding((RelativeLayout) rootView, container, season, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

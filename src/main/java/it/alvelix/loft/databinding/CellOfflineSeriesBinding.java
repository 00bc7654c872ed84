/*
 * Binds the cell_offline_series layout: a ConstraintLayout root holding an action container with a
 * delete button, an episode text, an image inside its own container, an open icon and a title.
 * inflate creates the view tree and, when asked, adds it to parent itself before calling bind.
 * bind looks up each required child in a fixed order, breaks at the first absent one and throws
 * with its resource name, so every field of a returned binding is non-null.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

/**
 * Holds references only; it reads nothing from the views and changes none of them.
 */
public final class CellOfflineSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from actionDelete, so both ids must exist in the layout even if one sits
   * inside the other.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final Button actionDelete;

  /**
   * The root itself, not a child, so it and getRoot give back the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView title;

  private CellOfflineSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull Button actionDelete,
      @NonNull ConstraintLayout container, @NonNull TextView episode, @NonNull ImageView image,
      @NonNull LinearLayout imageContainer, @NonNull ImageView open, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionDelete = actionDelete;
    this.container = container;
    this.episode = episode;
    this.image = image;
    this.imageContainer = imageContainer;
    this.open = open;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOfflineSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOfflineSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind then
    // expects.
    View root = inflater.inflate(R.layout.cell_offline_series, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOfflineSeriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is reassigned before each required lookup so the message names the view that was
      // missing. With action_container present and action_delete absent, the break leaves id at
      // R.id.action_delete.
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_delete;
      Button actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      // Placed after the first two lookups, so a root of the wrong class throws ClassCastException
      // only once those children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.episode;
      TextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // An ImageView is expected here; a child with this id of another View type fails the
      // assignment with ClassCastException.
      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view.
      return new CellOfflineSeriesBinding((ConstraintLayout) rootView, actionContainer, actionDelete,
          container, episode, image, imageContainer, open, title);
    }
    // getResourceName gives the package:id/entry form, so a missing episode reads
    // it.alvelix.loft:id/episode in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

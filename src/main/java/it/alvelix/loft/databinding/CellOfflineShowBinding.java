/*
 * Binds the cell_offline_show layout: a ConstraintLayout root with an action container and delete
 * button, a downloaded icon, a duration text, an image in its own container and a title. Both
 * inflate overloads inflate the tree without attaching, add it to parent themselves when asked,
 * and finish in bind. bind looks up the required children in a fixed order and throws on the first
 * absent one, so any binding it returns has every field non-null.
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
 * All fields are final and assigned once, so the binding always points at the views of the tree it
 * was created from.
 */
public final class CellOfflineShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final Button actionDelete;

  /**
   * Filled by casting the root, not by a lookup, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Required like the others: a layout without a downloaded view cannot be bound at all.
   */
  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private CellOfflineShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull Button actionDelete,
      @NonNull ConstraintLayout container, @NonNull ImageView downloaded,
      @NonNull TextView duration, @NonNull ImageView image, @NonNull LinearLayout imageContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionDelete = actionDelete;
    this.container = container;
    this.downloaded = downloaded;
    this.duration = duration;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOfflineShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOfflineShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.cell_offline_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOfflineShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each required lookup so that, when a check breaks out, it holds the view
      // that was missing. With action_container and action_delete present but downloaded absent,
      // id is R.id.downloaded at the break.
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

      // This cast runs after the first two lookups, so a root of the wrong class fails with
      // ClassCastException only once those are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.downloaded;
      ImageView downloaded = ViewBindings.findChildViewById(rootView, id);
      if (downloaded == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // If image and image_container are both absent, image is reported because it is checked
      // first.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every required lookup succeeded, so the constructor receives no null argument.
      return new CellOfflineShowBinding((ConstraintLayout) rootView, actionContainer, actionDelete,
          container, downloaded, duration, image, imageContainer, title);
    }
    // Builds the message from the resource name, in the form package:id/entry, e.g.
    // it.alvelix.loft:id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

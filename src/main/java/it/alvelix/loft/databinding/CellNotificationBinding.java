/*
 * Binds the cell_notification layout, whose RelativeLayout-free root is a ConstraintLayout holding
 * a date, description, image, image container and title. Both inflate overloads inflate without
 * attaching, optionally add the view to parent themselves, then hand the root to bind. bind checks
 * each child in a fixed order and throws on the first one missing, so any returned binding has all
 * six fields non-null.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every field is final and set only from bind, so an instance always reflects the tree it was
 * bound to.
 */
public final class CellNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind rather than looked up, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Looked up separately from image, so the layout must give both their own ids or bind fails at
   * image_container.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private CellNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout imageContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.description = description;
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
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done below so bind always receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.cell_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that, at a break, it names the view that was just missing;
      // with date present and description absent, the message names description.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five child checks passed, so none of the arguments is null.
      return new CellNotificationBinding((ConstraintLayout) rootView, container, date, description,
          image, imageContainer, title);
    }
    // getResourceName gives package:id/entry, so a missing date reads "Missing required view with
    // ID: it.alvelix.loft:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the keep-watching carousel item layout to typed fields, so callers reach its image, image
 * container and percentage view without their own lookups. Both inflate overloads end in bind, and
 * a root that is already inflated can go to bind directly. bind resolves each child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only a complete set reaches the private constructor. The root doubles as container, so getRoot
 * and container hand back the same ConstraintLayout.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class ViewCarouselKeepWatchingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup; only its absence fails
   * bind.
   */
  @NonNull
  public final View percentage;

  private ViewCarouselKeepWatchingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull View percentage) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.imageContainer = imageContainer;
    this.percentage = percentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselKeepWatchingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselKeepWatchingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only supplies layout params; attaching happens
    // through addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_carousel_keep_watching_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselKeepWatchingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than by lookup; a root that is not
      // a ConstraintLayout throws ClassCastException here before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.percentage;
      View percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      return new ViewCarouselKeepWatchingItemBinding((ConstraintLayout) rootView, container, image,
          imageContainer, percentage);
    }
    // Reached only through break. For example, if image is present but image_container is missing,
    // id still equals R.id.image_container, so that name goes into the message and percentage is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_carousel_item layout's image, image container and tag views under a
 * ConstraintLayout root that is also exposed as container. Inflation creates the view without
 * attaching, optionally adds it to the parent and then binds it. bind casts the root first, then
 * looks up the five children in a fixed order. It stops at the first one missing with a
 * NullPointerException that carries its resource name, so every field an instance holds is
 * non-null.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class ViewCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout tag;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagText;

  private ViewCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull RelativeLayout tag,
      @NonNull ImageView tagImage, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.imageContainer = imageContainer;
    this.tag = tag;
    this.tagImage = tagImage;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.view_carousel_item, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a failing bind still leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes every lookup, so a wrong root type fails with ClassCastException before
      // any missing child is reported.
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

      // tag, tagImage and tagText are three separate required lookups; any one absent stops the
      // build.
      id = R.id.tag;
      RelativeLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; container and the root are the same object.
      return new ViewCarouselItemBinding((ConstraintLayout) rootView, container, image,
          imageContainer, tag, tagImage, tagText);
    }
    // For example, a layout lacking tag_text yields a message with the full resource name of
    // R.id.tag_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

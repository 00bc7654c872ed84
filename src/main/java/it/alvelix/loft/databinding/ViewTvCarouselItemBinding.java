/*
 * Binds a TV carousel item layout, exposing an image inside its container and a tag made of a
 * RelativeLayout, an image and a text. Both inflate overloads end in bind. bind casts the root as
 * container, then looks each child up by id in a fixed order and throws with the resource name of
 * the first one missing. Only when all are found does the private constructor store them in final
 * fields. getRoot and container return the same ConstraintLayout.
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

public final class ViewTvCarouselItemBinding implements ViewBinding {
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

  private ViewTvCarouselItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewTvCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only lends layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tv_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvCarouselItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The container is the root itself; a root that is not a ConstraintLayout throws
      // ClassCastException here before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run image, image_container, tag, tag_image, tag_text; the first one absent is the
      // one reported.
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

      id = R.id.tag;
      // If a view with this id exists but is not a RelativeLayout, the generic lookup's assignment
      // throws ClassCastException rather than the missing-view exception.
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

      return new ViewTvCarouselItemBinding((ConstraintLayout) rootView, container, image,
          imageContainer, tag, tagImage, tagText);
    }
    // For example, with image, image_container and tag present but tag_image missing, id is
    // R.id.tag_image, and tag_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

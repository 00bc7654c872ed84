/*
 * Binds the TV ranked carousel item, exposing a bottom view, the image and its container, a
 * StrokeTextView rank, and a tag made of a RelativeLayout, image and text. Both inflate overloads
 * end in bind, which looks each child up by id in a fixed order and aborts at the first missing
 * one with that id's resource name. The root ConstraintLayout is also the container field, so
 * getRoot and container return one object. The private constructor fills the final fields only
 * after every lookup has succeeded.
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
import it.alvelix.loft.util.view.StrokeTextView;

public final class ViewTvCarouselRankedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final StrokeTextView rank;

  @NonNull
  public final RelativeLayout tag;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagText;

  private ViewTvCarouselRankedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull StrokeTextView rank,
      @NonNull RelativeLayout tag, @NonNull ImageView tagImage, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.image = image;
    this.imageContainer = imageContainer;
    this.rank = rank;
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
  public static ViewTvCarouselRankedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTvCarouselRankedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only supplies layout params; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tv_carousel_ranked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTvCarouselRankedItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // bottom is checked before the root is cast, so a root of the wrong type that also lacks
      // bottom reports the missing id rather than throwing ClassCastException.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once bottom has been
      // found.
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

      id = R.id.rank;
      // findChildViewById is generic, so a view with this id that is not a StrokeTextView throws
      // ClassCastException on assignment rather than the missing-view exception.
      StrokeTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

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

      // rootView and container both receive the same cast root.
      return new ViewTvCarouselRankedItemBinding((ConstraintLayout) rootView, bottom, container,
          image, imageContainer, rank, tag, tagImage, tagText);
    }
    // For example, if bottom, image, image_container, rank and tag are present but tag_image is
    // missing, id equals R.id.tag_image, so its name is reported and tag_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

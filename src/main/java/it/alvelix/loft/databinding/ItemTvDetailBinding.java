/*
 * Holds typed references to the views of the item_tv_detail layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, then pass the root to bind. bind casts the root and looks up each child by ID
 * in a fixed order. The constructor only stores what bind found, so every public view field is
 * non-null once an instance exists. The first child that cannot be found ends the lookup with a
 * NullPointerException naming that resource ID.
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

public final class ItemTvDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final RelativeLayout episodeInfo;

  @NonNull
  public final TextView episodeNumber;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final RelativeLayout tag;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView title;

  private ItemTvDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull TextView episodeDuration, @NonNull RelativeLayout episodeInfo,
      @NonNull TextView episodeNumber, @NonNull ImageView image,
      @NonNull RelativeLayout imageContainer, @NonNull ImageView overlay,
      @NonNull RelativeLayout tag, @NonNull ImageView tagImage, @NonNull TextView tagText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.episodeDuration = episodeDuration;
    this.episodeInfo = episodeInfo;
    this.episodeNumber = episodeNumber;
    this.image = image;
    this.imageContainer = imageContainer;
    this.overlay = overlay;
    this.tag = tag;
    this.tagImage = tagImage;
    this.tagText = tagText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply layout params for the root,
    // while the attach decision is made separately below.
    View root = inflater.inflate(R.layout.item_tv_detail, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a bind that throws still leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvDetailBinding bind(@NonNull View rootView) {
    // The layout's root doubles as the container field, so container and getRoot() return the same
    // object; a root of another type fails here with ClassCastException before any lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the ID being tried, so when the block is left early it names the view that
    // was missing.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and lands
    // on the error path below.
    missingId: {
      id = R.id.description;
      // Order only decides which missing view is reported, e.g. if both description and title are
      // absent, description is reported.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episode_duration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.episode_info;
      RelativeLayout episodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfo == null) {
        break missingId;
      }

      id = R.id.episode_number;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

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

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemTvDetailBinding((ConstraintLayout) rootView, container, description,
          episodeDuration, episodeInfo, episodeNumber, image, imageContainer, overlay, tag,
          tagImage, tagText, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

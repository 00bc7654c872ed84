/*
 * Wraps an inflated preview screen layout so that its thirteen required child views are reachable
 * as typed final fields, with the offline view held as a nested binding. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing root to bind. Both paths
 * end in bind, which looks up every child, stops at the first absent one, and only then calls the
 * private constructor. Once built, the object holds no mutable state and its fields never change.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentTvRvPreviewGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categotyTag;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final View detailLoader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOverlayX;

  @NonNull
  public final ImageView imageOverlayY;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView likedPercentage;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the nested binding rather than the raw view, so the offline view's own children are
   * reached through this field.
   */
  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null by
   * the time a caller sees the object.
   */
  private FragmentTvRvPreviewGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categotyTag, @NonNull TextView description, @NonNull RelativeLayout detail,
      @NonNull View detailLoader, @NonNull ImageView image, @NonNull ImageView imageOverlayX,
      @NonNull ImageView imageOverlayY, @NonNull LinearLayout infoContainer,
      @NonNull TextView likedPercentage, @NonNull ImageView logo,
      @NonNull ViewOfflineBinding offlineView, @NonNull View overlay, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.categotyTag = categotyTag;
    this.description = description;
    this.detail = detail;
    this.detailLoader = detailLoader;
    this.image = image;
    this.imageOverlayX = imageOverlayX;
    this.imageOverlayY = imageOverlayY;
    this.infoContainer = infoContainer;
    this.likedPercentage = likedPercentage;
    this.logo = logo;
    this.offlineView = offlineView;
    this.overlay = overlay;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, typed as ConstraintLayout because bind cast
    // it to that type.
    return rootView;
  }

  @NonNull
  public static FragmentTvRvPreviewGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is not placed in any view group
    // and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvRvPreviewGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent only to build the
    // root's layout params. Attaching is done separately below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tv_rv_preview_generic, parent, false);
    // The parent must be non-null whenever attachToParent is true, because it is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvRvPreviewGenericBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.categoty_tag;
      TextView categotyTag = ViewBindings.findChildViewById(rootView, id);
      if (categotyTag == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail;
      RelativeLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_loader;
      View detailLoader = ViewBindings.findChildViewById(rootView, id);
      if (detailLoader == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_overlay_x;
      ImageView imageOverlayX = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayX == null) {
        break missingId;
      }

      id = R.id.image_overlay_y;
      ImageView imageOverlayY = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlayY == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.liked_percentage;
      TextView likedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (likedPercentage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.offline_view;
      // The offline view is fetched as a plain View and only afterwards wrapped in its own binding
      // type.
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type fails
      // here with ClassCastException, after all the lookups have passed.
      return new FragmentTvRvPreviewGenericBinding((ConstraintLayout) rootView, categotyTag,
          description, detail, detailLoader, image, imageOverlayX, imageOverlayY, infoContainer,
          likedPercentage, logo, binding_offlineView, overlay, rv);
    }
    // If categoty_tag and description are found but detail is absent, id still holds R.id.detail
    // at the break. The message therefore names detail, and no later id is checked.
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

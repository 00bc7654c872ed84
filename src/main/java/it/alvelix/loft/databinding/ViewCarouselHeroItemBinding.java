/*
 * Binds the view_carousel_hero_item layout, where three text views may be absent and the rest are
 * required. bind fetches categotyTag, description and likedPercentage without checks, keeping null
 * where they are missing. It then checks image, info, logo, play and trailer in that order. The
 * constructor stores those results in fields whose @Nullable or @NonNull annotations follow that
 * split. inflate creates the view detached, optionally adds it to the parent, then binds it.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class ViewCarouselHeroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no categoty_tag view; callers must check before use.
   */
  @Nullable
  public final TextView categotyTag;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Null under the same condition, for the description view.
   */
  @Nullable
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button info;

  /**
   * Null under the same condition, for the liked_percentage view.
   */
  @Nullable
  public final TextView likedPercentage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button play;

  @NonNull
  public final Button trailer;

  private ViewCarouselHeroItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView categotyTag, @NonNull ConstraintLayout container,
      @Nullable TextView description, @NonNull ImageView image, @NonNull Button info,
      @Nullable TextView likedPercentage, @NonNull ImageView logo, @NonNull Button play,
      @NonNull Button trailer) {
    this.rootView = rootView;
    this.categotyTag = categotyTag;
    this.container = container;
    this.description = description;
    this.image = image;
    this.info = info;
    this.likedPercentage = likedPercentage;
    this.logo = logo;
    this.play = play;
    this.trailer = trailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carousel_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselHeroItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // categoty_tag, description and liked_percentage are optional in the layout
      TextView categotyTag = ViewBindings.findChildViewById(rootView, R.id.categoty_tag);

      // A root that is not a ConstraintLayout fails with ClassCastException before any required
      // view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Looked up with the literal ID rather than through id, so its absence never reaches the
      // error path.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);

      // Required lookups start here; id is set before each so the error message names the right
      // view.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Optional like categotyTag: stored as null when absent, with no break.
      TextView likedPercentage = ViewBindings.findChildViewById(rootView, R.id.liked_percentage);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.trailer;
      Button trailer = ViewBindings.findChildViewById(rootView, id);
      if (trailer == null) {
        break missingId;
      }

      return new ViewCarouselHeroItemBinding((ConstraintLayout) rootView, categotyTag, container,
          description, image, info, likedPercentage, logo, play, trailer);
    }
    // Only required views lead here, e.g. a layout without play reports the name of R.id.play;
    // missing optional views never do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

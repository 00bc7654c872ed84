/*
 * Binds the hero carousel layout: an ImageCarousel, its CircleIndicator2 and the ConstraintLayout
 * root, which doubles as the container field. inflate creates the view detached, optionally adds
 * it to the parent and hands the root to bind. Both children are looked up before the root is
 * cast, so a missing child is reported even when the root has the wrong type.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

import me.relex.circleindicator.CircleIndicator2;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ViewCarouselHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final CircleIndicator2 carouselIndicator;

  @NonNull
  public final ConstraintLayout container;

  private ViewCarouselHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCarousel carousel, @NonNull CircleIndicator2 carouselIndicator,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.carouselIndicator = carouselIndicator;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_carousel_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselHeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The carousel is checked first, so when both children are absent the error names carousel.
      id = R.id.carousel;
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_indicator;
      CircleIndicator2 carouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (carouselIndicator == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ViewCarouselHeroBinding((ConstraintLayout) rootView, carousel, carouselIndicator,
          container);
    }
    // On a missing child, id still holds the failed ID, e.g. R.id.carousel_indicator when only the
    // indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

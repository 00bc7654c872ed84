/*
 * Holds typed references to the views of the activity_tv_main layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called directly on an already inflated root; it looks up each required
 * child by id and throws an exception naming the first id it cannot find. Every field is final and
 * set once in the private constructor, so a binding reflects the view tree as it was at bind time.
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
import it.alvelix.loft.tv.ui.view.menu.TvMenu;

public final class ActivityTvMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same root object here and in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backContainer;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View leftBar;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final TvMenu menu;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuExpanded;

  @NonNull
  public final View menuOverlay;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private ActivityTvMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout backContainer, @NonNull ConstraintLayout container,
      @NonNull View leftBar, @NonNull RelativeLayout loader, @NonNull TvMenu menu,
      @NonNull View menuDivider, @NonNull View menuExpanded, @NonNull View menuOverlay) {
    this.rootView = rootView;
    this.back = back;
    this.backContainer = backContainer;
    this.container = container;
    this.leftBar = leftBar;
    this.loader = loader;
    this.menu = menu;
    this.menuDivider = menuDivider;
    this.menuExpanded = menuExpanded;
    this.menuOverlay = menuOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while still
    // returning the inflated root rather than the parent; the root is then added by hand below.
    // Passing attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each required lookup, so after a break it still holds the one that failed.
    // The checks run in order and the first missing view is reported: with back present but
    // back_container absent, the message names back_container.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_container;
      RelativeLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and it
      // runs only after back and back_container have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftBar;
      View leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.menu;
      TvMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_expanded;
      View menuExpanded = ViewBindings.findChildViewById(rootView, id);
      if (menuExpanded == null) {
        break missingId;
      }

      id = R.id.menu_overlay;
      View menuOverlay = ViewBindings.findChildViewById(rootView, id);
      if (menuOverlay == null) {
        break missingId;
      }

      return new ActivityTvMainBinding((ConstraintLayout) rootView, back, backContainer, container,
          leftBar, loader, menu, menuDivider, menuExpanded, menuOverlay);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

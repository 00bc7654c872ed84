/*
 * Binds the views of the tv_menu layout, which is inflated straight into a caller-supplied parent.
 * inflate attaches the layout to that parent and then binds the parent itself, so getRoot()
 * returns the parent and the menu entries are found among its descendants. bind looks up eleven
 * entries in a fixed order, nine typed as TvMenuItem and menuOpen and menuClose as plain views. It
 * throws a NullPointerException naming the first entry it cannot find, so an instance only exists
 * with every field set.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.menu.TvMenuItem;

public final class TvMenuBinding implements ViewBinding {
  /**
   * When created through inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TvMenuItem menuCategories;

  @NonNull
  public final View menuClose;

  @NonNull
  public final TvMenuItem menuHome;

  @NonNull
  public final TvMenuItem menuLiked;

  @NonNull
  public final TvMenuItem menuLogin;

  @NonNull
  public final View menuOpen;

  @NonNull
  public final TvMenuItem menuPreferred;

  @NonNull
  public final TvMenuItem menuProfile;

  @NonNull
  public final TvMenuItem menuPurchased;

  @NonNull
  public final TvMenuItem menuSearch;

  @NonNull
  public final TvMenuItem menuSettings;

  private TvMenuBinding(@NonNull View rootView, @NonNull TvMenuItem menuCategories,
      @NonNull View menuClose, @NonNull TvMenuItem menuHome, @NonNull TvMenuItem menuLiked,
      @NonNull TvMenuItem menuLogin, @NonNull View menuOpen, @NonNull TvMenuItem menuPreferred,
      @NonNull TvMenuItem menuProfile, @NonNull TvMenuItem menuPurchased,
      @NonNull TvMenuItem menuSearch, @NonNull TvMenuItem menuSettings) {
    this.rootView = rootView;
    this.menuCategories = menuCategories;
    this.menuClose = menuClose;
    this.menuHome = menuHome;
    this.menuLiked = menuLiked;
    this.menuLogin = menuLogin;
    this.menuOpen = menuOpen;
    this.menuPreferred = menuPreferred;
    this.menuProfile = menuProfile;
    this.menuPurchased = menuPurchased;
    this.menuSearch = menuSearch;
    this.menuSettings = menuSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory: inflation attaches to it and bind uses it as the root, so this
    // class has no detached variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches the inflated views to parent; its return value is dropped
    // because lookups start from parent.
    inflater.inflate(R.layout.tv_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static TvMenuBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.menu_categories;
      TvMenuItem menuCategories = ViewBindings.findChildViewById(rootView, id);
      if (menuCategories == null) {
        break missingId;
      }

      id = R.id.menu_close;
      // menuClose and menuOpen are typed only as View, so callers get no TvMenuItem API on them.
      View menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.menu_home;
      TvMenuItem menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_liked;
      TvMenuItem menuLiked = ViewBindings.findChildViewById(rootView, id);
      if (menuLiked == null) {
        break missingId;
      }

      id = R.id.menu_login;
      TvMenuItem menuLogin = ViewBindings.findChildViewById(rootView, id);
      if (menuLogin == null) {
        break missingId;
      }

      id = R.id.menu_open;
      View menuOpen = ViewBindings.findChildViewById(rootView, id);
      if (menuOpen == null) {
        break missingId;
      }

      id = R.id.menu_preferred;
      TvMenuItem menuPreferred = ViewBindings.findChildViewById(rootView, id);
      if (menuPreferred == null) {
        break missingId;
      }

      id = R.id.menu_profile;
      TvMenuItem menuProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuProfile == null) {
        break missingId;
      }

      id = R.id.menu_purchased;
      TvMenuItem menuPurchased = ViewBindings.findChildViewById(rootView, id);
      if (menuPurchased == null) {
        break missingId;
      }

      id = R.id.menu_search;
      TvMenuItem menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      TvMenuItem menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above either succeeded or broke out.
      return new TvMenuBinding(rootView, menuCategories, menuClose, menuHome, menuLiked, menuLogin,
          menuOpen, menuPreferred, menuProfile, menuPurchased, menuSearch, menuSettings);
    }
    // For example, if menu_search is absent, the message carries the full resource name of
    // R.id.menu_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

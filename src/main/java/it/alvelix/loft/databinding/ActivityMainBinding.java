/*
 * Holds typed references to the views of the activity_main layout. inflate inflates that layout
 * and hands its root to bind, which looks up each required child by id and builds the binding. If
 * any child is absent, bind throws a NullPointerException naming that id instead of returning a
 * partial binding. The root ConstraintLayout serves both as getRoot() and as the container field.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.alvelix.loft.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout miniPlayer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final RelativeLayout toolbarLogo;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout loader, @NonNull RelativeLayout miniPlayer,
      @NonNull BottomNavigationView navView, @NonNull EditText search,
      @NonNull LinearLayoutCompat searchContainer, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarDivider, @NonNull RelativeLayout toolbarLogo) {
    this.rootView = rootView;
    this.container = container;
    this.loader = loader;
    this.miniPlayer = miniPlayer;
    this.navView = navView;
    this.search = search;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.toolbarLogo = toolbarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent build layout params
    // from the XML without adding the view; addView then attaches it once. Passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Throws a ClassCastException if the root view is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loader;
      // findChildViewById searches rootView's descendants, not rootView itself, and the ids are
      // checked in this fixed order, so the first missing one is reported: with loader and search
      // both absent, the message names loader.
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mini_player;
      RelativeLayout miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayoutCompat searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      RelativeLayout toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all fields are non-null.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, loader, miniPlayer,
          navView, search, searchContainer, toolbar, toolbarDivider, toolbarLogo);
    }
    // Yields "package:type/entry", here "it.alvelix.loft:id/loader" for a missing
    // loader.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failing lookup, so the message names the absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

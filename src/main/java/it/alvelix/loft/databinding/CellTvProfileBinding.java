/*
 * Gives typed access to cell_tv_profile: the root RelativeLayout, the profile_container layout,
 * the profile_icon image and the profile_name text. inflate builds the tree and calls bind, which
 * casts the root first, then looks up the three children in order and builds the binding only if
 * all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.CircularImageView;

/**
 * Typed handle to the views of R.layout.cell_tv_profile, the TV counterpart of cell_profile.
 * container is the root; profileContainer is the focusable RelativeLayout below it.
 */
public final class CellTvProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final CircularImageView profileIcon;

  @NonNull
  public final TextView profileName;

  private CellTvProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout profileContainer,
      @NonNull CircularImageView profileIcon, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.container = container;
    this.profileContainer = profileContainer;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTvProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTvProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, and throws on a null parent.
    View root = inflater.inflate(R.layout.cell_tv_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTvProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast because child lookup skips rootView itself.
      RelativeLayout container = (RelativeLayout) rootView;

      // Children are checked as profile_container, profile_icon, profile_name; with icon and name
      // both absent, profile_icon is reported.
      id = R.id.profile_container;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      // The generic lookup casts to CircularImageView, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      CircularImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // container and rootView refer to the same root object.
      return new CellTvProfileBinding((RelativeLayout) rootView, container, profileContainer,
          profileIcon, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

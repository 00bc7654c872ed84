/*
 * Binds the cell_profile layout: a RelativeLayout root with an add icon and a profile container, a
 * circular profile icon and a profile name. inflate creates the tree, adds it to parent itself
 * when asked, then calls bind. bind checks each required child in a fixed order and throws on the
 * first one that is absent, so a returned binding has no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.CircularImageView;

/**
 * Only bind can create an instance, since the constructor is private.
 */
public final class CellProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIcon;

  /**
   * The root cast to RelativeLayout, not a looked-up child, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout profileContainer;

  /**
   * Typed as CircularImageView, so a child with this id of any other class fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CircularImageView profileIcon;

  @NonNull
  public final TextView profileName;

  private CellProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addIcon,
      @NonNull RelativeLayout container, @NonNull RelativeLayout profileContainer,
      @NonNull CircularImageView profileIcon, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.addIcon = addIcon;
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
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is reassigned before each required lookup so a break leaves it on the missing view;
      // with add_icon present and profile_container absent, the message ends in
      // id/profile_container.
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // Runs after add_icon is found, so a root of another class fails here with
      // ClassCastException rather than in the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.profile_container;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CircularImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Every required lookup succeeded, so the constructor receives no null argument.
      return new CellProfileBinding((RelativeLayout) rootView, addIcon, container, profileContainer,
          profileIcon, profileName);
    }
    // Resolves id to its package:id/entry name so the message names the missing view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

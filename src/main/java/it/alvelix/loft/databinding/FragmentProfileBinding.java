/*
 * Binds the profile screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_profile and passes it to bind. bind finds each required child by id and hands
 * them all to the private constructor. Callers holding a tree they inflated some other way can
 * call bind directly. Every field is final and set once, so a binding is a fixed set of references
 * into one view tree. If any of the eighteen child views is absent, bind throws rather than
 * returning an object with null fields.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.CircularImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The tree's top view, the one a caller places on screen; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final RelativeLayout profileContainerLoader;

  /**
   * Found under its own id, profile_icon, apart from the ten numbered icons below; those follow
   * the text order of their names, so profileIcon10 comes right after profileIcon1.
   */
  @NonNull
  public final CircularImageView profileIcon;

  @NonNull
  public final CircularImageView profileIcon1;

  @NonNull
  public final CircularImageView profileIcon10;

  @NonNull
  public final CircularImageView profileIcon2;

  @NonNull
  public final CircularImageView profileIcon3;

  @NonNull
  public final CircularImageView profileIcon4;

  @NonNull
  public final CircularImageView profileIcon5;

  @NonNull
  public final CircularImageView profileIcon6;

  @NonNull
  public final CircularImageView profileIcon7;

  @NonNull
  public final CircularImageView profileIcon8;

  @NonNull
  public final CircularImageView profileIcon9;

  /**
   * The TextInputLayout container; the editable text field is held separately in profileNameInput.
   */
  @NonNull
  public final TextInputLayout profileName;

  @NonNull
  public final TextInputEditText profileNameInput;

  @NonNull
  public final Button save;

  @NonNull
  public final NestedScrollView scroller;

  /**
   * Private, so instances come only from bind, which has already rejected any null child; it only
   * stores references and does no lookups.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button delete,
      @NonNull RelativeLayout loader, @NonNull RelativeLayout profileContainerLoader,
      @NonNull CircularImageView profileIcon, @NonNull CircularImageView profileIcon1,
      @NonNull CircularImageView profileIcon10, @NonNull CircularImageView profileIcon2,
      @NonNull CircularImageView profileIcon3, @NonNull CircularImageView profileIcon4,
      @NonNull CircularImageView profileIcon5, @NonNull CircularImageView profileIcon6,
      @NonNull CircularImageView profileIcon7, @NonNull CircularImageView profileIcon8,
      @NonNull CircularImageView profileIcon9, @NonNull TextInputLayout profileName,
      @NonNull TextInputEditText profileNameInput, @NonNull Button save,
      @NonNull NestedScrollView scroller) {
    this.rootView = rootView;
    this.delete = delete;
    this.loader = loader;
    this.profileContainerLoader = profileContainerLoader;
    this.profileIcon = profileIcon;
    this.profileIcon1 = profileIcon1;
    this.profileIcon10 = profileIcon10;
    this.profileIcon2 = profileIcon2;
    this.profileIcon3 = profileIcon3;
    this.profileIcon4 = profileIcon4;
    this.profileIcon5 = profileIcon5;
    this.profileIcon6 = profileIcon6;
    this.profileIcon7 = profileIcon7;
    this.profileIcon8 = profileIcon8;
    this.profileIcon9 = profileIcon9;
    this.profileName = profileName;
    this.profileNameInput = profileNameInput;
    this.save = save;
    this.scroller = scroller;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root get layout params suited to that parent;
   * attaching is then done by addView, and only when attachToParent is true. A true attachToParent
   * with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run here, so if bind throws, the root stays attached to parent although
    // no binding is returned.
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first that is absent.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself, and finds nothing
   * when rootView is not a ViewGroup. Example: if both save and scroller were missing, save is
   * checked first, so the message names only save.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.profile_container_loader;
      RelativeLayout profileContainerLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerLoader == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      CircularImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.profile_icon_1;
      CircularImageView profileIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon1 == null) {
        break missingId;
      }

      // profile_icon_10 is checked after profile_icon_1 and before profile_icon_2, following the
      // text order of the names rather than numeric order.
      id = R.id.profile_icon_10;
      CircularImageView profileIcon10 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon10 == null) {
        break missingId;
      }

      id = R.id.profile_icon_2;
      CircularImageView profileIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon2 == null) {
        break missingId;
      }

      id = R.id.profile_icon_3;
      CircularImageView profileIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon3 == null) {
        break missingId;
      }

      id = R.id.profile_icon_4;
      CircularImageView profileIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon4 == null) {
        break missingId;
      }

      id = R.id.profile_icon_5;
      CircularImageView profileIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon5 == null) {
        break missingId;
      }

      id = R.id.profile_icon_6;
      CircularImageView profileIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon6 == null) {
        break missingId;
      }

      id = R.id.profile_icon_7;
      CircularImageView profileIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon7 == null) {
        break missingId;
      }

      id = R.id.profile_icon_8;
      CircularImageView profileIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon8 == null) {
        break missingId;
      }

      id = R.id.profile_icon_9;
      CircularImageView profileIcon9 = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon9 == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextInputLayout profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_name_input;
      TextInputEditText profileNameInput = ViewBindings.findChildViewById(rootView, id);
      if (profileNameInput == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentProfileBinding((ConstraintLayout) rootView, delete, loader,
          profileContainerLoader, profileIcon, profileIcon1, profileIcon10, profileIcon2,
          profileIcon3, profileIcon4, profileIcon5, profileIcon6, profileIcon7, profileIcon8,
          profileIcon9, profileName, profileNameInput, save, scroller);
    }
    // Turns the numeric id into its full resource name, such as
    // "it.alvelix.loft:id/save", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch, but a layout lacking any required id
    // fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

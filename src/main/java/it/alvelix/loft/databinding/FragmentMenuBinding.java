/*
 * Binds the fragment_menu layout, rooted in a ConstraintLayout, to seventeen typed view
 * references: nine action entries, two loader layouts, the profile area, the scroller and the
 * versions text. inflate builds the layout and passes it to bind. bind looks up each required id
 * in a fixed order and stops at the first one that is absent, so a constructed instance never
 * holds a null field.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.CircularImageView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionAccount;

  @NonNull
  public final TextView actionCmp;

  @NonNull
  public final TextView actionConditions;

  @NonNull
  public final TextView actionFaq;

  @NonNull
  public final TextView actionHelp;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final TextView actionManifest;

  @NonNull
  public final TextView actionPolicy;

  @NonNull
  public final TextView actionSubscribe;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final LinearLayoutCompat profileContainer;

  @NonNull
  public final RelativeLayout profileContainerLoader;

  /**
   * Typed as the app's CircularImageView, so the layout element with this id must be that class or
   * a subclass; otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView profileIcon;

  @NonNull
  public final Button profileManage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView versions;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameter order must match the call at the end of bind, because most neighbouring
   * parameters share the TextView type and a swap would still compile.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAccount, @NonNull TextView actionCmp,
      @NonNull TextView actionConditions, @NonNull TextView actionFaq,
      @NonNull TextView actionHelp, @NonNull TextView actionLogin,
      @NonNull TextView actionManifest, @NonNull TextView actionPolicy,
      @NonNull TextView actionSubscribe, @NonNull RelativeLayout loader,
      @NonNull LinearLayoutCompat profileContainer, @NonNull RelativeLayout profileContainerLoader,
      @NonNull CircularImageView profileIcon, @NonNull Button profileManage,
      @NonNull TextView profileName, @NonNull NestedScrollView scroller,
      @NonNull TextView versions) {
    this.rootView = rootView;
    this.actionAccount = actionAccount;
    this.actionCmp = actionCmp;
    this.actionConditions = actionConditions;
    this.actionFaq = actionFaq;
    this.actionHelp = actionHelp;
    this.actionLogin = actionLogin;
    this.actionManifest = actionManifest;
    this.actionPolicy = actionPolicy;
    this.actionSubscribe = actionSubscribe;
    this.loader = loader;
    this.profileContainer = profileContainer;
    this.profileContainerLoader = profileContainerLoader;
    this.profileIcon = profileIcon;
    this.profileManage = profileManage;
    this.profileName = profileName;
    this.scroller = scroller;
    this.versions = versions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root; attachToRoot
    // stays false and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labelled block acts as one shared failure exit: any missing view breaks out to the
    // single throw below instead of repeating it seventeen times.
    missingId: {
      // Lookups run in a fixed order, so if both action_account and versions are missing, only
      // action_account is reported.
      id = R.id.action_account;
      TextView actionAccount = ViewBindings.findChildViewById(rootView, id);
      if (actionAccount == null) {
        break missingId;
      }

      id = R.id.action_cmp;
      TextView actionCmp = ViewBindings.findChildViewById(rootView, id);
      if (actionCmp == null) {
        break missingId;
      }

      id = R.id.action_conditions;
      TextView actionConditions = ViewBindings.findChildViewById(rootView, id);
      if (actionConditions == null) {
        break missingId;
      }

      id = R.id.action_faq;
      TextView actionFaq = ViewBindings.findChildViewById(rootView, id);
      if (actionFaq == null) {
        break missingId;
      }

      id = R.id.action_help;
      TextView actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_login;
      TextView actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.action_manifest;
      TextView actionManifest = ViewBindings.findChildViewById(rootView, id);
      if (actionManifest == null) {
        break missingId;
      }

      id = R.id.action_policy;
      TextView actionPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPolicy == null) {
        break missingId;
      }

      id = R.id.action_subscribe;
      TextView actionSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscribe == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.profile_container;
      LinearLayoutCompat profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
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

      id = R.id.profile_manage;
      Button profileManage = ViewBindings.findChildViewById(rootView, id);
      if (profileManage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.versions;
      TextView versions = ViewBindings.findChildViewById(rootView, id);
      if (versions == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, only after all seventeen lookups have passed.
      return new FragmentMenuBinding((ConstraintLayout) rootView, actionAccount, actionCmp,
          actionConditions, actionFaq, actionHelp, actionLogin, actionManifest, actionPolicy,
          actionSubscribe, loader, profileContainer, profileContainerLoader, profileIcon,
          profileManage, profileName, scroller, versions);
    }
    // getResourceName turns the int id into a readable name, for a missing profile_name one ending
    // in id/profile_name. It throws Resources.NotFoundException if the view's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of fragment_account: five action buttons, the loader layout,
 * four user text views and the user_subscription_expire_container layout. inflate builds the tree
 * and passes its root to bind, which looks up the eleven children one by one and builds the
 * binding only when every one exists. The first absent id ends the search and is reported through
 * a NullPointerException; the FrameLayout cast of the root comes last.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

/**
 * Holds the views of fragment_account, the account bottom sheet. The root has no id; loader
 * covers the whole sheet while a request runs.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionCodeLogin;

  @NonNull
  public final Button actionLogout;

  @NonNull
  public final Button actionRestore;

  @NonNull
  public final Button actionUserDelete;

  @NonNull
  public final Button actionUserEdit;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSubscription;

  @NonNull
  public final TextView userSubscriptionExpire;

  @NonNull
  public final RelativeLayout userSubscriptionExpireContainer;

  /**
   * Private, so instances come only from bind, after all eleven lookups succeeded; no field is
   * null.
   */
  private FragmentAccountBinding(@NonNull FrameLayout rootView, @NonNull Button actionCodeLogin,
      @NonNull Button actionLogout, @NonNull Button actionRestore, @NonNull Button actionUserDelete,
      @NonNull Button actionUserEdit, @NonNull RelativeLayout loader, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull TextView userSubscription,
      @NonNull TextView userSubscriptionExpire,
      @NonNull RelativeLayout userSubscriptionExpireContainer) {
    this.rootView = rootView;
    this.actionCodeLogin = actionCodeLogin;
    this.actionLogout = actionLogout;
    this.actionRestore = actionRestore;
    this.actionUserDelete = actionUserDelete;
    this.actionUserEdit = actionUserEdit;
    this.loader = loader;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userSubscription = userSubscription;
    this.userSubscriptionExpire = userSubscriptionExpire;
    this.userSubscriptionExpireContainer = userSubscriptionExpireContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Lookups stop at the first miss, whose id is reported.
    int id;
    missingId: {
      // Lookups run in alphabetical id order; if loader and user_email are both absent, loader is
      // the one reported.
      id = R.id.action_code_login;
      Button actionCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionCodeLogin == null) {
        break missingId;
      }

      id = R.id.action_logout;
      Button actionLogout = ViewBindings.findChildViewById(rootView, id);
      if (actionLogout == null) {
        break missingId;
      }

      id = R.id.action_restore;
      Button actionRestore = ViewBindings.findChildViewById(rootView, id);
      if (actionRestore == null) {
        break missingId;
      }

      id = R.id.action_user_delete;
      Button actionUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionUserDelete == null) {
        break missingId;
      }

      id = R.id.action_user_edit;
      Button actionUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionUserEdit == null) {
        break missingId;
      }

      id = R.id.loader;
      // The assignment casts to RelativeLayout, so a loader view of another class throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_subscription;
      TextView userSubscription = ViewBindings.findChildViewById(rootView, id);
      if (userSubscription == null) {
        break missingId;
      }

      id = R.id.user_subscription_expire;
      TextView userSubscriptionExpire = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionExpire == null) {
        break missingId;
      }

      // This is a separate id from user_subscription_expire; both must exist for bind to succeed.
      id = R.id.user_subscription_expire_container;
      RelativeLayout userSubscriptionExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionExpireContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a wrong root class
      // surfaces here as ClassCastException.
      return new FragmentAccountBinding((FrameLayout) rootView, actionCodeLogin, actionLogout,
          actionRestore, actionUserDelete, actionUserEdit, loader, userEmail, userName,
          userSubscription, userSubscriptionExpire, userSubscriptionExpireContainer);
    }
    // id still holds the lookup that failed, since nothing changes it after the break;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings screen layout, whose root is a LinearLayout, exposing nineteen required
 * children as typed final fields: buttons, text views, layouts, and the offline view wrapped in
 * its nested binding. Both inflate methods funnel into bind. bind looks up each child in field
 * order and throws on the first absent one, so a returned object has every field set and never
 * reassigns any of them.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentTvSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button account;

  @NonNull
  public final LinearLayout accountInfo;

  @NonNull
  public final Button cmp;

  @NonNull
  public final Button conditions;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final TextView documentContent;

  @NonNull
  public final Button faq;

  @NonNull
  public final Button help;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button manifest;

  /**
   * A nested binding rather than a raw view, so the offline view's children are reached through
   * this field.
   */
  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final Button policy;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final TextView userSubscription;

  @NonNull
  public final TextView userSubscriptionExpire;

  @NonNull
  public final RelativeLayout userSubscriptionExpireContainer;

  /**
   * Called only from bind, with arguments in the same order as the lookups. Adding or moving a
   * view means changing the field, this signature and the call in bind together.
   */
  private FragmentTvSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button account,
      @NonNull LinearLayout accountInfo, @NonNull Button cmp, @NonNull Button conditions,
      @NonNull LinearLayout document, @NonNull TextView documentContent, @NonNull Button faq,
      @NonNull Button help, @NonNull RelativeLayout loader, @NonNull Button logout,
      @NonNull Button manifest, @NonNull ViewOfflineBinding offlineView, @NonNull Button policy,
      @NonNull TextView userEmail, @NonNull TextView userName, @NonNull TextView userNameLabel,
      @NonNull TextView userSubscription, @NonNull TextView userSubscriptionExpire,
      @NonNull RelativeLayout userSubscriptionExpireContainer) {
    this.rootView = rootView;
    this.account = account;
    this.accountInfo = accountInfo;
    this.cmp = cmp;
    this.conditions = conditions;
    this.document = document;
    this.documentContent = documentContent;
    this.faq = faq;
    this.help = help;
    this.loader = loader;
    this.logout = logout;
    this.manifest = manifest;
    this.offlineView = offlineView;
    this.policy = policy;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userNameLabel = userNameLabel;
    this.userSubscription = userSubscription;
    this.userSubscriptionExpire = userSubscriptionExpire;
    this.userSubscriptionExpireContainer = userSubscriptionExpireContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater returns the layout's root rather than the parent;
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tv_settings, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If account, account_info and cmp are found but conditions is missing, id holds
    // R.id.conditions when the break leaves this block. The error then names conditions, and the
    // fifteen lookups after it never run.
    missingId: {
      id = R.id.account;
      Button account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_info;
      LinearLayout accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.cmp;
      Button cmp = ViewBindings.findChildViewById(rootView, id);
      if (cmp == null) {
        break missingId;
      }

      id = R.id.conditions;
      Button conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.document;
      LinearLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.document_content;
      TextView documentContent = ViewBindings.findChildViewById(rootView, id);
      if (documentContent == null) {
        break missingId;
      }

      id = R.id.faq;
      Button faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.manifest;
      Button manifest = ViewBindings.findChildViewById(rootView, id);
      if (manifest == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // The raw offline view is wrapped right after it is found, before policy and the other later
      // lookups.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.policy;
      Button policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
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

      id = R.id.user_name_label;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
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

      id = R.id.user_subscription_expire_container;
      RelativeLayout userSubscriptionExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptionExpireContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nineteen lookups pass; a root of another
      // type fails here with ClassCastException.
      return new FragmentTvSettingsBinding((LinearLayout) rootView, account, accountInfo, cmp,
          conditions, document, documentContent, faq, help, loader, logout, manifest,
          binding_offlineView, policy, userEmail, userName, userNameLabel, userSubscription,
          userSubscriptionExpire, userSubscriptionExpireContainer);
    }
    // The failure is reported as a NullPointerException carrying the resource name, so a layout
    // lacking any of the nineteen views fails here instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

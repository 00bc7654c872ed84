/*
 * Binds the purchase screen's layout to typed fields with a RelativeLayout root. inflate turns
 * R.layout.fragment_purchase into a view tree. bind then collects the seven required children in a
 * fixed order, wrapping offline_view in a ViewOfflineBinding. Either all seven are found and the
 * binding is built, or bind throws naming the first one missing, so a returned binding never holds
 * a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout loader;

  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final LinearLayoutCompat oldPurchase;

  @NonNull
  public final Button resolve;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private FragmentPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull RelativeLayout loader,
      @NonNull ViewOfflineBinding offlineView, @NonNull LinearLayoutCompat oldPurchase,
      @NonNull Button resolve, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.loader = loader;
    this.offlineView = offlineView;
    this.oldPurchase = oldPurchase;
    this.resolve = resolve;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() into a container.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false, since addView is called on
   * parent otherwise.
   */
  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in name order: description, loader, offline_view, old_purchase, resolve, rv,
    // title. A layout missing both resolve and title therefore reports resolve.
    missingId: {
      id = R.id.description;
      // findChildViewById is generic, so this assignment casts the found view; a description of
      // another class throws ClassCastException here instead of the missing-view error.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loader;
      RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // ViewOfflineBinding.bind runs before the remaining lookups, so it runs even when a later
      // child such as title turns out to be missing.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.old_purchase;
      LinearLayoutCompat oldPurchase = ViewBindings.findChildViewById(rootView, id);
      if (oldPurchase == null) {
        break missingId;
      }

      id = R.id.resolve;
      Button resolve = ViewBindings.findChildViewById(rootView, id);
      if (resolve == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout top element, matching getRoot's return type.
      return new FragmentPurchaseBinding((RelativeLayout) rootView, description, loader,
          binding_offlineView, oldPurchase, resolve, rv, title);
    }
    // getResourceName is called only on failure, with id still set to the missing child's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

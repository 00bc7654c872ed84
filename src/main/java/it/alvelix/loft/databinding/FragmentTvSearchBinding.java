/*
 * Binds the search screen layout, turning four required children into typed final fields, one of
 * them the offline view wrapped in its nested binding. Both inflate methods lead to bind, which
 * looks up the children in a fixed order and throws on the first absent one, so a returned object
 * always has every field set.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import it.alvelix.loft.R;

public final class FragmentTvSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final RelativeLayout searchContainer;

  private FragmentTvSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv,
      @NonNull TextInputEditText search, @NonNull RelativeLayout searchContainer) {
    this.rootView = rootView;
    this.offlineView = offlineView;
    this.rv = rv;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards so that bind
    // receives the layout's own root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tv_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order offline_view, rv, search, search_container. If rv is missing, id is
    // still R.id.rv at the break, so the exception names rv even when later views are also absent.
    missingId: {
      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // The wrap happens before the remaining lookups, so the nested binding is built even if a
      // later view turns out to be missing and the method then throws.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new FragmentTvSearchBinding((ConstraintLayout) rootView, binding_offlineView, rv,
          search, searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

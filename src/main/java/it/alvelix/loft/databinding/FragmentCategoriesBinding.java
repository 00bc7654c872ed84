/*
 * Binds the views of the fragment_categories layout. inflate builds the view tree and passes its
 * root to bind, which looks up the included offline view and the RecyclerView by id. bind then
 * returns a binding that holds them, or throws naming the first id it could not find. getRoot
 * hands back the RelativeLayout the lookups started from.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

/**
 * Holds the views of fragment_categories. An instance exists only when every lookup in bind
 * succeeded, so no field is ever null.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by ViewOfflineBinding.bind from the view found under offline_view.
   */
  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  private FragmentCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.offlineView = offlineView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root and not the parent. A true
    // attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break names that id below. If offline_view is
    // missing, rv is never looked up.
    missingId: {
      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new FragmentCategoriesBinding((RelativeLayout) rootView, binding_offlineView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search screen's layout to typed fields under a RelativeLayout root. The fields include
 * two AutoCompleteTextView fields, two TextInputLayout containers, a LinearLayoutCompat, a divider
 * and the offline part wrapped as a ViewOfflineBinding. inflate builds the tree from
 * R.layout.fragment_search and calls bind. bind looks up eight children in order and either builds
 * the binding with all of them or throws a NullPointerException naming the first absent id.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import it.alvelix.loft.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The text field itself; searchCategoryInput is the TextInputLayout found under a separate id,
   * and both must be present for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView searchCategory;

  @NonNull
  public final TextInputLayout searchCategoryInput;

  @NonNull
  public final LinearLayoutCompat searchOptions;

  @NonNull
  public final AutoCompleteTextView searchType;

  @NonNull
  public final TextInputLayout searchTypeInput;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv,
      @NonNull AutoCompleteTextView searchCategory,
      @NonNull TextInputLayout searchCategoryInput, @NonNull LinearLayoutCompat searchOptions,
      @NonNull AutoCompleteTextView searchType, @NonNull TextInputLayout searchTypeInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.offlineView = offlineView;
    this.rv = rv;
    this.searchCategory = searchCategory;
    this.searchCategoryInput = searchCategoryInput;
    this.searchOptions = searchOptions;
    this.searchType = searchType;
    this.searchTypeInput = searchTypeInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved against a container, and the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is the first id checked, so a layout lacking every id reports divider.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // The nested bind runs between the offline_view check and the rv lookup, while id still
      // holds offline_view.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_category;
      // The generic lookup casts on assignment, so a search_category view of another class fails
      // with ClassCastException, not the missing-view error.
      AutoCompleteTextView searchCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchCategory == null) {
        break missingId;
      }

      id = R.id.search_category_input;
      TextInputLayout searchCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryInput == null) {
        break missingId;
      }

      id = R.id.search_options;
      LinearLayoutCompat searchOptions = ViewBindings.findChildViewById(rootView, id);
      if (searchOptions == null) {
        break missingId;
      }

      id = R.id.search_type;
      AutoCompleteTextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.search_type_input;
      TextInputLayout searchTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeInput == null) {
        break missingId;
      }

      // All eight children are non-null by this point; the cast requires a RelativeLayout at the
      // top of fragment_search.
      return new FragmentSearchBinding((RelativeLayout) rootView, divider, binding_offlineView, rv,
          searchCategory, searchCategoryInput, searchOptions, searchType, searchTypeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get either a complete binding or this unchecked exception
    // naming the full resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

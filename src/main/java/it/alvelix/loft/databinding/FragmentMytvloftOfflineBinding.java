/*
 * Binds the fragment_mytvloft_offline layout, which combines an edit button and its container, an
 * empty-state block with image and two texts, a nested offline view and a RecyclerView, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which checks ten ids in
 * order. The first absent id ends the lookup, and its resource name goes into a
 * NullPointerException. offlineView differs from the other fields: it holds a ViewOfflineBinding
 * built from the found child rather than the child view itself.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentMytvloftOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionEdit;

  @NonNull
  public final View center;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTextContent;

  @NonNull
  public final TextView emptyTextTitle;

  /**
   * Typed as a nested binding, so callers reach that layout's children through it, not through
   * this class.
   */
  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; only bind calls it, after every view has been found, so no field is ever null.
   */
  private FragmentMytvloftOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionEdit, @NonNull View center, @NonNull LinearLayout editContainer,
      @NonNull ConstraintLayout empty, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTextContent, @NonNull TextView emptyTextTitle,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
    this.center = center;
    this.editContainer = editContainer;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyTextContent = emptyTextContent;
    this.emptyTextTitle = emptyTextTitle;
    this.offlineView = offlineView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMytvloftOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMytvloftOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with attachToRoot false; a non-null parent still shapes the root's layout
    // parameters, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_mytvloft_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMytvloftOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the failed lookup. If
    // center is absent, for example, the exception names center even when later ids are absent
    // too.
    missingId: {
      id = R.id.action_edit;
      Button actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text_content;
      TextView emptyTextContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextContent == null) {
        break missingId;
      }

      id = R.id.empty_text_title;
      TextView emptyTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextTitle == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // Binding the offline view happens before rv is searched. A missing rv therefore surfaces
      // only after the nested binding has been built.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The final cast requires the inflated root to be a RelativeLayout; any other root class
      // throws ClassCastException here.
      return new FragmentMytvloftOfflineBinding((RelativeLayout) rootView, actionEdit, center,
          editContainer, empty, emptyImage, emptyTextContent, emptyTextTitle, binding_offlineView,
          rv);
    }
    // Converts the failed int id into its resource name for the message. Resources.getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mytvloft_table layout, a RelativeLayout root holding an empty-state block, a
 * nested offline view and a RecyclerView, into typed fields. inflate creates the views and hands
 * the root to bind, which resolves seven ids in a fixed order. The first one not found stops the
 * search and is reported by name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentMytvloftTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTextContent;

  @NonNull
  public final TextView emptyTextTitle;

  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  private FragmentMytvloftTableBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ConstraintLayout empty, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTextContent, @NonNull TextView emptyTextTitle,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.center = center;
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
  public static FragmentMytvloftTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMytvloftTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mytvloft_table, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMytvloftTableBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw after this block. The only normal exit is the
    // return at its end.
    missingId: {
      // center is kept as a plain View, so any view class with this id passes; the typed lookups
      // below cast, and a wrong class throws ClassCastException instead of reporting a missing id.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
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
      // The found child is converted into its own binding, so the field exposes that layout's
      // typed children instead of a raw View.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all seven ids resolved; the root cast assumes a RelativeLayout root.
      return new FragmentMytvloftTableBinding((RelativeLayout) rootView, center, empty, emptyImage,
          emptyTextContent, emptyTextTitle, binding_offlineView, rv);
    }
    // id still holds the lookup that failed, for a missing rv an id whose name ends in id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of cell_purchase_item: the root ConstraintLayout and its
 * content, description, price and title text views. inflate builds the tree and calls bind, which
 * casts the root and then looks up the four children in a fixed order. A binding is returned only
 * if all exist; the first missing child ends the search and is reported by resource name in a
 * NullPointerException.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

/**
 * Holds the views of cell_purchase_item. container is the root itself, the view that carries the
 * sku background and click listener.
 */
public final class CellPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private CellPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView content,
      @NonNull TextView description, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.description = description;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPurchaseItemBinding bind(@NonNull View rootView) {
    int id;
    // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when children are missing.
    missingId: {
      // The root is the container field; it is cast, not looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is content, description, price, title; if both price and title are absent,
      // price is the id reported.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container end up as the same object, cast twice.
      return new CellPurchaseItemBinding((ConstraintLayout) rootView, container, content,
          description, price, title);
    }
    // id holds the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cell_detail_episode_divider layout, which has no child views to look up. The binding
 * holds only the root, exposed both through getRoot and as container.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.alvelix.loft.R;

public final class CellDetailEpisodeDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View container;

  private CellDetailEpisodeDividerBinding(@NonNull View rootView, @NonNull View container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailEpisodeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailEpisodeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_detail_episode_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailEpisodeDividerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; there is nothing to cast or look up.
    View container = rootView;

    return new CellDetailEpisodeDividerBinding(rootView, container);
  }
}

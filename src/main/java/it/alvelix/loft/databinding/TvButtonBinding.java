/*
 * Wraps the tv_button layout, whose root is itself a Button, so the account field and the root are
 * the same object; inflation creates the view detached, optionally adds it to the parent, then
 * binds it.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.alvelix.loft.R;

public final class TvButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button account;

  private TvButtonBinding(@NonNull Button rootView, @NonNull Button account) {
    this.rootView = rootView;
    this.account = account;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static TvButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only validation: a null root
    // throws here and a non-Button root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button account = (Button) rootView;

    return new TvButtonBinding((Button) rootView, account);
  }
}

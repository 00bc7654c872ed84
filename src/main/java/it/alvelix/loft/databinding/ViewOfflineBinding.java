/*
 * Binds the offline layout, exposing a center view, an image, a label and a retry button. Both
 * inflate overloads end in bind, which resolves the children by id in a fixed order and throws
 * with the resource name of the first one absent. Unlike most of these bindings, the root is not
 * exposed as a separate container field and is cast only when the binding is built, after every
 * lookup has succeeded.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class ViewOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView offlineViewImage;

  @NonNull
  public final TextView offlineViewLabel;

  @NonNull
  public final Button retry;

  private ViewOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull ImageView offlineViewImage, @NonNull TextView offlineViewLabel,
      @NonNull Button retry) {
    this.rootView = rootView;
    this.center = center;
    this.offlineViewImage = offlineViewImage;
    this.offlineViewLabel = offlineViewLabel;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so parent only supplies layout params; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run center, image, label, retry; the first one missing decides the reported id.
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.offline_view_image;
      ImageView offlineViewImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineViewImage == null) {
        break missingId;
      }

      id = R.id.offline_view_label;
      TextView offlineViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (offlineViewLabel == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root is cast only here, so a root missing a child reports that id, and a root with
      // every child present but of the wrong type throws ClassCastException.
      return new ViewOfflineBinding((ConstraintLayout) rootView, center, offlineViewImage,
          offlineViewLabel, retry);
    }
    // For example, with center and the image present but the label missing, id is
    // R.id.offline_view_label and retry is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_tv_splash layout: a ConstraintLayout root, plus
 * an image, a progress bar, a retry button and a title. inflate builds the layout and passes its
 * root to bind. bind throws a NullPointerException naming the first of its four required ids that
 * it cannot find.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class ActivityTvSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Here loader is a ProgressBar, so the view under the loader id in this layout must be a
   * ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView title;

  private ActivityTvSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull ProgressBar loader,
      @NonNull Button retry, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.loader = loader;
    this.retry = retry;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the root is attached
    // below only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tv_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id holding the lookup that failed; the order image, loader, retry, title
    // decides which id is reported when several are missing.
    missingId: {
      // Taken first and without an id: the root is the container, so a root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityTvSplashBinding((ConstraintLayout) rootView, container, image, loader,
          retry, title);
    }
    // getResourceName expands the numeric id into its full resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

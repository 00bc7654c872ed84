/*
 * Binds the profile list screen's layout to typed fields with a LinearLayoutCompat root, using the
 * same inflate-then-bind path as the profile binding. The difference is offline_view: that child
 * is found as a plain View and passed to ViewOfflineBinding.bind. As a result, offlineView holds a
 * nested binding for that part of the tree rather than a single view.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button actionEdit;

  @NonNull
  public final RelativeLayout keep;

  /**
   * A nested binding, not a view; the included part's views are reached through its own fields.
   */
  @NonNull
  public final ViewOfflineBinding offlineView;

  @NonNull
  public final RecyclerView rv;

  private FragmentProfilesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button actionEdit, @NonNull RelativeLayout keep,
      @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
    this.keep = keep;
    this.offlineView = offlineView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the addView below, so it follows
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.action_edit;
      Button actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
        break missingId;
      }

      id = R.id.keep;
      RelativeLayout keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.offline_view;
      // Typed as View because only ViewOfflineBinding.bind needs it; the null check comes first,
      // so a missing offline_view reports its own id.
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // id still holds offline_view while this nested bind runs; it is reassigned to rv only after
      // the bind returns.
      ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat, matching getRoot's
      // return type.
      return new FragmentProfilesBinding((LinearLayoutCompat) rootView, actionEdit, keep,
          binding_offlineView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

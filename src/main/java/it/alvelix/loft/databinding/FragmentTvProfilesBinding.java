/*
 * Binds the fragment_tv_profiles layout to typed final fields: a RelativeLayout root with a
 * RelativeLayout named keep, a RecyclerView and a nested offline view. inflate always ends in
 * bind, which searches the three ids in a fixed order and either returns a complete instance or
 * throws on the first missing one.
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

public final class FragmentTvProfilesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout keep;

    @NonNull
    public final ViewOfflineBinding offlineView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Only bind calls this, after keep and rv were found and the offline view was wrapped in its
     * own binding.
     */
    private FragmentTvProfilesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout keep, @NonNull ViewOfflineBinding offlineView,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.keep = keep;
        this.offlineView = offlineView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvProfilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tv_profiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvProfilesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            id = R.id.keep;
            RelativeLayout keep = ViewBindings.findChildViewById(rootView, id);
            if (keep == null) {
                break missingId;
            }

            id = R.id.offline_view;
            View offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }
            // Wrapped into its own binding before rv is searched, so a failure inside that nested
            // bind is raised before rv is checked.
            ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; a root of another class passes all three lookups
            // and then throws ClassCastException on this cast.
            return new FragmentTvProfilesBinding((RelativeLayout) rootView, keep,
                    binding_offlineView, rv);
        }
        // Resolved only for the error message, e.g. "it.alvelix.loft:id/keep".
        String missingId = rootView.getResources().getResourceName(id);
        // Only a null lookup leads here, and the message carries the first missing id in search
        // order: keep, then offline_view, then rv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

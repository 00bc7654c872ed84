/*
 * Binds the fragment_tv_rv_generic layout to typed final fields: a ConstraintLayout root, a plain
 * View named center, a ConstraintLayout named empty with an image and two text views, an openHome
 * Button, a RecyclerView and a nested offline view binding. inflate builds the tree and always
 * calls bind. bind searches the eight ids in a fixed order and either returns a complete instance
 * or throws naming the first missing one. The private constructor sets the fields once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentTvRvGenericBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any widget with id center satisfies its lookup without a cast
     * failure.
     */
    @NonNull
    public final View center;

    /**
     * empty is itself a ConstraintLayout. emptyImage, emptyTextContent and emptyTextTitle are each
     * searched separately from rootView, so they are found whether or not they sit inside it.
     */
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
    public final Button openHome;

    @NonNull
    public final RecyclerView rv;

    /**
     * Only bind calls this. emptyTextContent and emptyTextTitle share the TextView type, so
     * swapping their arguments would still compile but put each view in the other's field.
     */
    private FragmentTvRvGenericBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
            @NonNull ConstraintLayout empty, @NonNull ImageView emptyImage,
            @NonNull TextView emptyTextContent, @NonNull TextView emptyTextTitle,
            @NonNull ViewOfflineBinding offlineView, @NonNull Button openHome,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.center = center;
        this.empty = empty;
        this.emptyImage = emptyImage;
        this.emptyTextContent = emptyTextContent;
        this.emptyTextTitle = emptyTextTitle;
        this.offlineView = offlineView;
        this.openHome = openHome;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvRvGenericBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvRvGenericBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent provide layout params for the root without adding it; the
        // addView below does the attaching, and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tv_rv_generic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvRvGenericBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting its id.
        int id;
        // Ids are searched in this order, so if both empty and rv are missing, the error names
        // empty, the earlier one.
        missingId: {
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
            // Wrapped into its nested binding right after it is found, before open_home and rv are
            // searched.
            ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

            id = R.id.open_home;
            Button openHome = ViewBindings.findChildViewById(rootView, id);
            if (openHome == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Needs rootView to be a ConstraintLayout; otherwise every lookup can pass and this
            // cast then throws ClassCastException.
            return new FragmentTvRvGenericBinding((ConstraintLayout) rootView, center, empty,
                    emptyImage, emptyTextContent, emptyTextTitle, binding_offlineView, openHome,
                    rv);
        }
        // Turns the failing id into a name like "it.alvelix.loft:id/rv" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so code
        // that handles a missing layout view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the fragment_tv_detail_list layout to typed final fields: a ConstraintLayout
 * root with two plain focus views, a LinearLayout list, a TvScrollView with its container, a
 * RecyclerView, a loader, a logo and a nested offline view. inflate builds the tree and then
 * always calls bind. bind looks up the nine required children in a fixed order and either returns
 * a fully populated instance or throws on the first missing id.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.TvScrollView;

public final class FragmentTvDetailListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class with id focus_list passes its lookup without a
     * cast; the same holds for focusRv.
     */
    @NonNull
    public final View focusList;

    @NonNull
    public final View focusRv;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final TvScrollView listScroller;

    @NonNull
    public final LinearLayout listScrollerContainer;

    @NonNull
    public final RelativeLayout loader;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ViewOfflineBinding offlineView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Called only from bind once all nine lookups are non-null. Arguments must come in this exact
     * order, because focusList and focusRv share the View type and a swap would compile but bind
     * each to the other's field.
     */
    private FragmentTvDetailListBinding(@NonNull ConstraintLayout rootView,
            @NonNull View focusList, @NonNull View focusRv, @NonNull LinearLayout list,
            @NonNull TvScrollView listScroller, @NonNull LinearLayout listScrollerContainer,
            @NonNull RelativeLayout loader, @NonNull ImageView logo,
            @NonNull ViewOfflineBinding offlineView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.focusList = focusList;
        this.focusRv = focusRv;
        this.list = list;
        this.listScroller = listScroller;
        this.listScrollerContainer = listScrollerContainer;
        this.loader = loader;
        this.logo = logo;
        this.offlineView = offlineView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the root gets layout params from parent without
        // being added; the addView below attaches it only when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_tv_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvDetailListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent only the first is
            // reported; for example, a layout missing both list and rv reports list, since rv is
            // searched last.
            id = R.id.focus_list;
            View focusList = ViewBindings.findChildViewById(rootView, id);
            if (focusList == null) {
                break missingId;
            }

            id = R.id.focus_rv;
            View focusRv = ViewBindings.findChildViewById(rootView, id);
            if (focusRv == null) {
                break missingId;
            }

            id = R.id.list;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_scroller;
            TvScrollView listScroller = ViewBindings.findChildViewById(rootView, id);
            if (listScroller == null) {
                break missingId;
            }

            id = R.id.list_scroller_container;
            LinearLayout listScrollerContainer = ViewBindings.findChildViewById(rootView, id);
            if (listScrollerContainer == null) {
                break missingId;
            }

            id = R.id.loader;
            RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.offline_view;
            View offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }
            // The nested offline binding is created before rv is searched, so an exception from it
            // stops bind before rv is checked.
            ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root can pass every
            // lookup and then fail here with ClassCastException.
            return new FragmentTvDetailListBinding((ConstraintLayout) rootView, focusList, focusRv,
                    list, listScroller, listScrollerContainer, loader, logo, binding_offlineView, rv);
        }
        // Resolves the id left by the failing lookup into a readable name such as
        // "it.alvelix.loft:id/rv".
        String missingId = rootView.getResources().getResourceName(id);
        // Only a null lookup reaches this throw; a view found with the wrong widget class fails
        // earlier, at its typed assignment, with ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

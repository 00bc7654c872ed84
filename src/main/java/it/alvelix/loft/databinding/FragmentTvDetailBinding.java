/*
 * Binds the views of the fragment_tv_detail layout to typed final fields: a ConstraintLayout root
 * holding text, image, button and layout children plus a nested offline view. Callers use inflate
 * to build the view tree from the layout, or bind when the tree already exists, and inflate always
 * ends in bind. bind looks up each required child by id in a fixed order. It either returns a
 * fully populated instance or throws on the first id it cannot find, so every view field of a
 * returned object refers to a view that was found. The private constructor sets the fields once
 * and nothing changes them afterwards.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.tv.ui.view.TvScrollView;

/**
 * Holds only the references collected by bind and does not create, change or release views after
 * construction; every widget reference it exposes was found under the view returned by getRoot().
 */
public final class FragmentTvDetailBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot(); it is the same View object that
     * was passed to bind, cast there to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.categoty_tag; the field name follows that id as it stands, so callers must use
     * this spelling.
     */
    @NonNull
    public final TextView categotyTag;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button episodes;

    @NonNull
    public final Button extras;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final ImageView imageOverlayX;

    @NonNull
    public final ImageView imageOverlayY;

    @NonNull
    public final LinearLayout infoClassification;

    @NonNull
    public final TextView infoClassificationText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LinearLayout infoDuration;

    @NonNull
    public final TextView infoDurationText;

    @NonNull
    public final LinearLayout infoYear;

    @NonNull
    public final TextView infoYearText;

    @NonNull
    public final Button liked;

    @NonNull
    public final TextView likedPercentage;

    @NonNull
    public final RelativeLayout loader;

    @NonNull
    public final ImageView logo;

    /**
     * A nested binding rather than a View: bind finds the offline_view child and wraps it with
     * ViewOfflineBinding.bind, so the views inside it are reached through this object.
     */
    @NonNull
    public final ViewOfflineBinding offlineView;

    @NonNull
    public final Button play;

    @NonNull
    public final Button playTrailer;

    @NonNull
    public final Button preferred;

    @NonNull
    public final TextView protagonists;

    /**
     * Typed as the app's TvScrollView, and bind casts the found view to this class, so the layout
     * must declare that class or a subclass for the scroller id.
     */
    @NonNull
    public final TvScrollView scroller;

    @NonNull
    public final LinearLayout scrollerContainer;

    @NonNull
    public final Button similar;

    @NonNull
    public final TextView tag;

    private FragmentTvDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categotyTag, @NonNull TextView description, @NonNull Button episodes,
            @NonNull Button extras, @NonNull ImageView image, @NonNull RelativeLayout imageContainer,
            @NonNull ImageView imageOverlayX, @NonNull ImageView imageOverlayY,
            @NonNull LinearLayout infoClassification, @NonNull TextView infoClassificationText,
            @NonNull LinearLayout infoContainer, @NonNull LinearLayout infoDuration,
            @NonNull TextView infoDurationText, @NonNull LinearLayout infoYear,
            @NonNull TextView infoYearText, @NonNull Button liked, @NonNull TextView likedPercentage,
            @NonNull RelativeLayout loader, @NonNull ImageView logo,
            @NonNull ViewOfflineBinding offlineView, @NonNull Button play, @NonNull Button playTrailer,
            @NonNull Button preferred, @NonNull TextView protagonists, @NonNull TvScrollView scroller,
            @NonNull LinearLayout scrollerContainer, @NonNull Button similar, @NonNull TextView tag) {
        this.rootView = rootView;
        this.categotyTag = categotyTag;
        this.description = description;
        this.episodes = episodes;
        this.extras = extras;
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageOverlayX = imageOverlayX;
        this.imageOverlayY = imageOverlayY;
        this.infoClassification = infoClassification;
        this.infoClassificationText = infoClassificationText;
        this.infoContainer = infoContainer;
        this.infoDuration = infoDuration;
        this.infoDurationText = infoDurationText;
        this.infoYear = infoYear;
        this.infoYearText = infoYearText;
        this.liked = liked;
        this.likedPercentage = likedPercentage;
        this.loader = loader;
        this.logo = logo;
        this.offlineView = offlineView;
        this.play = play;
        this.playTrailer = playTrailer;
        this.preferred = preferred;
        this.protagonists = protagonists;
        this.scroller = scroller;
        this.scrollerContainer = scrollerContainer;
        this.similar = similar;
        this.tag = tag;
    }

    /**
     * Returns the same ConstraintLayout that bind received; for an instance made by inflate, that
     * is the freshly inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the tree is built with no parent, so no parent
     * supplies layout params for the root and nothing is attached.
     */
    @NonNull
    public static FragmentTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: attachToParent true needs a non-null parent, because parent.addView is called
     * on it directly; with a null parent only false works.
     */
    @NonNull
    public static FragmentTvDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater create layout params for the
        // root from parent without adding it, so the root is sized as a child of parent even when
        // it is attached later or never.
        View root = inflater.inflate(R.layout.fragment_tv_detail, parent, false);
        // The root is attached before bind runs, so if bind then throws, the root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path goes through bind, so a layout missing any required id fails here
        // with the NullPointerException that bind throws.
        return bind(root);
    }

    /**
     * Also usable on an existing tree; rootView must be the layout's root and must be a
     * ConstraintLayout, because the cast at the return throws ClassCastException otherwise, and
     * only after all lookups have passed.
     */
    @NonNull
    public static FragmentTvDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting its id.
        int id;
        // id is assigned immediately before every lookup, and the error message depends on that:
        // at each break, id still holds the id that was just searched. A lookup added without
        // first setting id would report the previous view's name instead.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns the first match, so if two views share
            // an id the first one found is bound. Because the lookups run in this fixed order,
            // only the first missing id is reported when several are absent; here categoty_tag
            // would win.
            id = R.id.categoty_tag;
            TextView categotyTag = ViewBindings.findChildViewById(rootView, id);
            if (categotyTag == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.episodes;
            // findChildViewById is generic, so the cast to Button happens at this assignment. A
            // view with the right id but another widget class throws ClassCastException instead of
            // reaching the null check.
            Button episodes = ViewBindings.findChildViewById(rootView, id);
            if (episodes == null) {
                break missingId;
            }

            id = R.id.extras;
            Button extras = ViewBindings.findChildViewById(rootView, id);
            if (extras == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.image_overlay_x;
            ImageView imageOverlayX = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlayX == null) {
                break missingId;
            }

            id = R.id.image_overlay_y;
            ImageView imageOverlayY = ViewBindings.findChildViewById(rootView, id);
            if (imageOverlayY == null) {
                break missingId;
            }

            id = R.id.info_classification;
            LinearLayout infoClassification = ViewBindings.findChildViewById(rootView, id);
            if (infoClassification == null) {
                break missingId;
            }

            id = R.id.info_classification_text;
            TextView infoClassificationText = ViewBindings.findChildViewById(rootView, id);
            if (infoClassificationText == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.info_duration;
            LinearLayout infoDuration = ViewBindings.findChildViewById(rootView, id);
            if (infoDuration == null) {
                break missingId;
            }

            id = R.id.info_duration_text;
            TextView infoDurationText = ViewBindings.findChildViewById(rootView, id);
            if (infoDurationText == null) {
                break missingId;
            }

            id = R.id.info_year;
            LinearLayout infoYear = ViewBindings.findChildViewById(rootView, id);
            if (infoYear == null) {
                break missingId;
            }

            id = R.id.info_year_text;
            TextView infoYearText = ViewBindings.findChildViewById(rootView, id);
            if (infoYearText == null) {
                break missingId;
            }

            id = R.id.liked;
            Button liked = ViewBindings.findChildViewById(rootView, id);
            if (liked == null) {
                break missingId;
            }

            id = R.id.liked_percentage;
            TextView likedPercentage = ViewBindings.findChildViewById(rootView, id);
            if (likedPercentage == null) {
                break missingId;
            }

            id = R.id.loader;
            RelativeLayout loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Example: if the layout lacks only logo, every lookup down to loader succeeds, id
            // becomes R.id.logo, this lookup returns null, and the break leads to a
            // NullPointerException reading "Missing required view with ID:
            // it.alvelix.loft:id/logo"; offline_view and the later ids are never searched.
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
            // The offline view is wrapped in its own binding at this point, before play and the
            // remaining ids are searched; if that nested bind throws, its exception propagates and
            // the later ids here are never checked.
            ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

            id = R.id.play;
            Button play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.play_trailer;
            Button playTrailer = ViewBindings.findChildViewById(rootView, id);
            if (playTrailer == null) {
                break missingId;
            }

            id = R.id.preferred;
            Button preferred = ViewBindings.findChildViewById(rootView, id);
            if (preferred == null) {
                break missingId;
            }

            id = R.id.protagonists;
            TextView protagonists = ViewBindings.findChildViewById(rootView, id);
            if (protagonists == null) {
                break missingId;
            }

            // The cast at this assignment requires the view with id scroller to be a TvScrollView
            // or a subclass; a plain ScrollView there would throw ClassCastException.
            id = R.id.scroller;
            TvScrollView scroller = ViewBindings.findChildViewById(rootView, id);
            if (scroller == null) {
                break missingId;
            }

            id = R.id.scroller_container;
            LinearLayout scrollerContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollerContainer == null) {
                break missingId;
            }

            id = R.id.similar;
            Button similar = ViewBindings.findChildViewById(rootView, id);
            if (similar == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups have succeeded. The argument order must
            // match the constructor's parameter order, because many arguments share a type, so a
            // swap would compile but bind views to the wrong fields.
            return new FragmentTvDetailBinding((ConstraintLayout) rootView, categotyTag, description,
                    episodes, extras, image, imageContainer, imageOverlayX, imageOverlayY,
                    infoClassification, infoClassificationText, infoContainer, infoDuration,
                    infoDurationText, infoYear, infoYearText, liked, likedPercentage, loader, logo,
                    binding_offlineView, play, playTrailer, preferred, protagonists, scroller,
                    scrollerContainer, similar, tag);
        }
        // Reached only through break. Gives the full resource name in "package:type/entry" form,
        // e.g. "it.alvelix.loft:id/tag".
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException; concat appends the resolved
        // resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

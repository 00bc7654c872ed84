/*
 * Wraps the views of the cell_detail_header layout in one object so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads end in bind, which
 * searches the inflated root for each id in a fixed order, stops at the first required view that
 * is absent and reports it by resource name, and otherwise passes every found view to the private
 * constructor. Four fields (actions, actions2, overlayBottom and title) are looked up without a
 * check and may be null, while every other field is non-null in any instance that exists.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for as long as it is held.
 */
public final class CellDetailHeaderBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionAddLike;

  @NonNull
  public final Button actionAddPreferred;

  @NonNull
  public final Button actionDownload;

  @NonNull
  public final Button actionShare;

  @NonNull
  public final Button actionTrailer;

  /**
   * May be null, because bind looks it up without the missing-id check, so code using it must test
   * for null first.
   */
  @Nullable
  public final LinearLayout actions;

  /**
   * Also looked up without a check, so it needs the same null test before use.
   */
  @Nullable
  public final LinearLayout actions2;

  @NonNull
  public final TextView categotyTag;

  /**
   * Not searched among children: bind casts the root itself to fill this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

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
  public final TextView likedPercentage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView overlay;

  /**
   * May be null when the inflated tree holds no overlay_bottom view, since bind tolerates its
   * absence.
   */
  @Nullable
  public final ImageView overlayBottom;

  @NonNull
  public final Button play;

  @NonNull
  public final TextView protagonists;

  @NonNull
  public final TextView tag;

  /**
   * May be null when no child carries R.id.title, so callers must check it before setting text.
   */
  @Nullable
  public final TextView title;

  private CellDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionAddLike, @NonNull Button actionAddPreferred,
      @NonNull Button actionDownload, @NonNull Button actionShare, @NonNull Button actionTrailer,
      @Nullable LinearLayout actions, @Nullable LinearLayout actions2,
      @NonNull TextView categotyTag, @NonNull ConstraintLayout container,
      @NonNull LinearLayout dataContainer, @NonNull TextView description, @NonNull ImageView image,
      @NonNull LinearLayout infoClassification, @NonNull TextView infoClassificationText,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout infoDuration,
      @NonNull TextView infoDurationText, @NonNull LinearLayout infoYear,
      @NonNull TextView infoYearText, @NonNull TextView likedPercentage, @NonNull ImageView logo,
      @NonNull ImageView overlay, @Nullable ImageView overlayBottom, @NonNull Button play,
      @NonNull TextView protagonists, @NonNull TextView tag, @Nullable TextView title) {
    this.rootView = rootView;
    this.actionAddLike = actionAddLike;
    this.actionAddPreferred = actionAddPreferred;
    this.actionDownload = actionDownload;
    this.actionShare = actionShare;
    this.actionTrailer = actionTrailer;
    this.actions = actions;
    this.actions2 = actions2;
    this.categotyTag = categotyTag;
    this.container = container;
    this.dataContainer = dataContainer;
    this.description = description;
    this.image = image;
    this.infoClassification = infoClassification;
    this.infoClassificationText = infoClassificationText;
    this.infoContainer = infoContainer;
    this.infoDuration = infoDuration;
    this.infoDurationText = infoDurationText;
    this.infoYear = infoYear;
    this.infoYearText = infoYearText;
    this.likedPercentage = likedPercentage;
    this.logo = logo;
    this.overlay = overlay;
    this.overlayBottom = overlayBottom;
    this.play = play;
    this.protagonists = protagonists;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The fields point into this view's tree, so this is the view a caller adds to the screen or
    // returns from an adapter.
    return rootView;
  }

  @NonNull
  public static CellDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent serves only to build layout params
    // here. Attaching happens in the next step, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.cell_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on the attaching path a view lacking a required child is already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided its root is a ConstraintLayout carrying
   * these ids; another root class throws ClassCastException at the container cast, once the
   * earlier required lookups have succeeded.
   */
  @NonNull
  public static CellDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is reassigned before each required lookup so that, at a break, it holds the id just
      // searched. For example, with action_add_like present and action_add_preferred absent, id is
      // R.id.action_add_preferred at the break and the message ends in id/action_add_preferred.
      id = R.id.action_add_like;
      Button actionAddLike = ViewBindings.findChildViewById(rootView, id);
      if (actionAddLike == null) {
        break missingId;
      }

      id = R.id.action_add_preferred;
      Button actionAddPreferred = ViewBindings.findChildViewById(rootView, id);
      if (actionAddPreferred == null) {
        break missingId;
      }

      id = R.id.action_download;
      Button actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_share;
      Button actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_trailer;
      Button actionTrailer = ViewBindings.findChildViewById(rootView, id);
      if (actionTrailer == null) {
        break missingId;
      }

      // Optional lookups skip both the id assignment and the null check, so their absence never
      // shows up in the error message.
      LinearLayout actions = ViewBindings.findChildViewById(rootView, R.id.actions);

      LinearLayout actions2 = ViewBindings.findChildViewById(rootView, R.id.actions_2);

      id = R.id.categoty_tag;
      TextView categotyTag = ViewBindings.findChildViewById(rootView, id);
      if (categotyTag == null) {
        break missingId;
      }

      // The root is the container view itself; this cast is where a non-ConstraintLayout root
      // fails.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.liked_percentage;
      TextView likedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (likedPercentage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Optional like actions; null here does not stop the remaining required checks.
      ImageView overlayBottom = ViewBindings.findChildViewById(rootView, R.id.overlay_bottom);

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.protagonists;
      TextView protagonists = ViewBindings.findChildViewById(rootView, id);
      if (protagonists == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Once this runs, every required view has been found, so the constructor below always
      // receives non-null values for them.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

      // The same root object is passed twice, as rootView and through container.
      return new CellDetailHeaderBinding((ConstraintLayout) rootView, actionAddLike,
          actionAddPreferred, actionDownload, actionShare, actionTrailer, actions, actions2,
          categotyTag, container, dataContainer, description, image, infoClassification,
          infoClassificationText, infoContainer, infoDuration, infoDurationText, infoYear,
          infoYearText, likedPercentage, logo, overlay, overlayBottom, play, protagonists, tag,
          title);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/entry,
    // e.g. it.alvelix.loft:id/play.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with a null required
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of one episode cell, the cell_detail_episode layout, to typed fields. bind looks
 * up six required children and three optional ones: info, tag and tag_text. A missing required
 * view throws a NullPointerException naming its id, while a missing optional view leaves its field
 * null. The root is kept as a plain View, so any root type is accepted, and container is the same
 * object as the root.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;
import it.alvelix.loft.util.view.StrokeTextView;

public final class CellDetailEpisodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionDownload;

  @NonNull
  public final View container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView image;

  /**
   * Null when the inflated layout has no view with id info, so check it before use.
   */
  @Nullable
  public final RelativeLayout info;

  @NonNull
  public final StrokeTextView number;

  /**
   * tag and tagText are looked up separately, so either one can be null while the other is not.
   */
  @Nullable
  public final RelativeLayout tag;

  @Nullable
  public final TextView tagText;

  @NonNull
  public final TextView title;

  private CellDetailEpisodeBinding(@NonNull View rootView, @NonNull Button actionDownload,
      @NonNull View container, @NonNull TextView description, @NonNull TextView duration,
      @NonNull ImageView image, @Nullable RelativeLayout info, @NonNull StrokeTextView number,
      @Nullable RelativeLayout tag, @Nullable TextView tagText, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.container = container;
    this.description = description;
    this.duration = duration;
    this.image = image;
    this.info = info;
    this.number = number;
    this.tag = tag;
    this.tagText = tagText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is always the cell's root; a true flag adds
    // it to a parent that must then be non-null.
    View root = inflater.inflate(R.layout.cell_detail_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Required lookups set id before searching, so a break leaves the failing id for the message
    // at the end.
    missingId: {
      id = R.id.action_download;
      Button actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      // Unlike the activity bindings, there is no cast here, because the root is typed as View.
      View container = rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Optional view, not present in every layout variant
      RelativeLayout info = ViewBindings.findChildViewById(rootView, R.id.info);

      // A StrokeTextView is required under number; a view of another type there raises
      // ClassCastException rather than a missing-view error.
      id = R.id.number;
      StrokeTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Optional views, not present in every layout variant
      RelativeLayout tag = ViewBindings.findChildViewById(rootView, R.id.tag);

      // The optional lookups pass their ids directly without setting id and never break, so a null
      // here is stored as is and cannot change which id a later failure reports.
      TextView tagText = ViewBindings.findChildViewById(rootView, R.id.tag_text);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CellDetailEpisodeBinding(rootView, actionDownload, container, description, duration,
          image, info, number, tag, tagText, title);
    }
    // Only required views reach here; for example, a layout lacking title reports title even if
    // info, tag and tag_text were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six views of the home_card layout. Only bind is provided, so the card
 * must already be inflated. bind looks up each child in constructor order and stops at the first
 * missing one with a NullPointerException naming it. Otherwise it casts the root to LinearLayout
 * and builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;

/**
 * Holds the views of the navigation drawer header card (home_card layout) showing the pro state.
 */
public final class HomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * actionOneView is an ImageView, while actionTwoView and actionThreeView are TextViews. The
   * layout must use these types for the ids or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView actionOneView;

  @NonNull
  public final TextView actionTwoView;

  @NonNull
  public final TextView actionThreeView;

  @NonNull
  public final ImageView badgeView;

  /**
   * Private; instances exist only through bind, with every argument already checked for null.
   */
  private HomeCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull ImageView actionOneView,
      @NonNull TextView actionTwoView, @NonNull TextView actionThreeView,
      @NonNull ImageView badgeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionOneView = actionOneView;
    this.actionTwoView = actionTwoView;
    this.actionThreeView = actionThreeView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: a card missing badgeView passes the first five lookups, then breaks with id set to
    // R.id.badgeView, so the exception names badgeView.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionOneView;
      ImageView actionOneView = ViewBindings.findChildViewById(rootView, id);
      if (actionOneView == null) {
        break missingId;
      }

      id = R.id.actionTwoView;
      TextView actionTwoView = ViewBindings.findChildViewById(rootView, id);
      if (actionTwoView == null) {
        break missingId;
      }

      id = R.id.actionThreeView;
      TextView actionThreeView = ViewBindings.findChildViewById(rootView, id);
      if (actionThreeView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      return new HomeCardBinding((LinearLayout) rootView, iconView, titleView, actionOneView,
          actionTwoView, actionThreeView, badgeView);
    }
    // Only reached after a break; turns the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

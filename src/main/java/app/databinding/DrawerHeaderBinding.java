/*
 * Gives typed access to the views inside the drawer_header toolbar. There is no inflate method:
 * callers pass an already inflated view to bind. That view must be a Toolbar and must contain all
 * eight children, which are looked up in constructor order. bind throws on the first missing
 * child, so a returned binding always holds every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.custom.CustomSearchEditText;

/**
 * Holds the views of the home screen toolbar (drawer_header layout): title bar, search bar and the pro/free chips.
 */
public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * bind casts the passed view to Toolbar, so binding any other view type fails with
   * ClassCastException after the lookups.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * Typed as the app's own CustomSearchEditText, so the view with this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CustomSearchEditText searchField;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView searchOpenButton;

  @NonNull
  public final ImageView moreButton;

  /**
   * This toggle view is an ImageView while toggleOffView below is a TextView, so code handling
   * both must treat each by its own type.
   */
  @NonNull
  public final ImageView toggleOnView;

  @NonNull
  public final TextView toggleOffView;

  private DrawerHeaderBinding(@NonNull Toolbar rootView, @NonNull LinearLayout titleBar,
      @NonNull LinearLayout searchBar, @NonNull CustomSearchEditText searchField,
      @NonNull ImageView actionButton, @NonNull ImageView searchOpenButton,
      @NonNull ImageView moreButton, @NonNull ImageView toggleOnView,
      @NonNull TextView toggleOffView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.actionButton = actionButton;
    this.searchOpenButton = searchOpenButton;
    this.moreButton = moreButton;
    this.toggleOnView = toggleOnView;
    this.toggleOffView = toggleOffView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * The only binding entry point. It does no inflating, so the view tree must already exist.
   */
  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup. For example, if searchField is missing, titleBar and
    // searchBar are found first, then the break leaves id set to R.id.searchField.
    missingId: {
      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchField;
      CustomSearchEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.searchOpenButton;
      ImageView searchOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (searchOpenButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.toggleOnView;
      ImageView toggleOnView = ViewBindings.findChildViewById(rootView, id);
      if (toggleOnView == null) {
        break missingId;
      }

      id = R.id.toggleOffView;
      TextView toggleOffView = ViewBindings.findChildViewById(rootView, id);
      if (toggleOffView == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((Toolbar) rootView, titleBar, searchBar, searchField,
          actionButton, searchOpenButton, moreButton, toggleOnView, toggleOffView);
    }
    // The int id becomes a readable name such as com.galvenix.dnschanger:id/searchField for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

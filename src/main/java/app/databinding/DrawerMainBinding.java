/*
 * Binds the main drawer screen: a DrawerLayout root holding a navigation view, a content frame, a
 * ViewPagerDisableSwipe pager, a floating action button, header and footer texts, a menu button
 * and a nested binding for the navigation header. inflate builds the tree and hands the root to
 * bind. bind resolves each view by id into a final field and throws a NullPointerException naming
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.custom.ViewPagerDisableSwipe;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView menuButton;

  /**
   * Refers to the same object as the root, so drawerLayout and getRoot() return one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Wraps the view found under the navHeader id; that view's children are accessed through this
   * nested binding.
   */
  @NonNull
  public final DrawerHeaderBinding navHeader;

  @NonNull
  public final ViewPagerDisableSwipe viewPager;

  private DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView menuButton,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout contentFrame,
      @NonNull NavigationView navigationView, @NonNull AppCompatTextView headerTitle,
      @NonNull FloatingActionButton fab, @NonNull AppCompatTextView footerText,
      @NonNull DrawerHeaderBinding navHeader, @NonNull ViewPagerDisableSwipe viewPager) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.navigationView = navigationView;
    this.headerTitle = headerTitle;
    this.fab = fab;
    this.footerText = footerText;
    this.navHeader = navHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so bind receives the layout's root itself. If attachToParent is true the
   * root is added to parent afterwards, which then must be non-null.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order written. The first null breaks to the error path, so only the
   * earliest missing id is reported.
   */
  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast instead of looked up and has no missing-view
      // path. If the root is not a DrawerLayout, this cast throws ClassCastException, though only
      // after menuButton has been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.header_title;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.drawerFab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, so anything it throws surfaces
      // before viewPager is checked.
      DrawerHeaderBinding navHeaderBinding = DrawerHeaderBinding.bind(navHeader);

      id = R.id.viewPager;
      ViewPagerDisableSwipe viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DrawerMainBinding((DrawerLayout) rootView, menuButton, drawerLayout, contentFrame,
          navigationView, headerTitle, fab, footerText, navHeaderBinding, viewPager);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

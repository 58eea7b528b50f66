/*
 * Gives typed access to the fab_list layout: a FrameLayout root holding a header, a list, empty
 * and loading views, and a floating action button. The inflate overloads create the view tree from
 * the layout and pass its root to bind. bind resolves nine required descendants by id in a fixed
 * order and wraps them, with the root, in an immutable holder. Binding fails fast with an
 * exception naming the first id it cannot find, so a built instance never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;

public final class FabListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FloatingActionButton fabButton;

  /**
   * Filled from the R.id.main_action view, which must be a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor parameter order follows bind's lookup order, not the field declaration order. When
   * adding a view, keep the argument list of the call in bind aligned with these parameters.
   */
  private FabListBinding(@NonNull FrameLayout root, @NonNull LinearLayout headerLayout,
      @NonNull FloatingActionButton fabButton, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout emptyFrame, @NonNull ProgressBar loadingBar,
      @NonNull RecyclerView listView, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.contentFrame = contentFrame;
    this.emptyFrame = emptyFrame;
    this.fabButton = fabButton;
    this.headerLayout = headerLayout;
    this.loadingBar = loadingBar;
    this.overlayLayout = overlayLayout;
    this.listView = listView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. The view is built unattached first, so it is
    // bound the same way in both cases.
    View root = inflater.inflate(R.layout.fab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
    // none of these ids may sit on the root view.
    missingId: {
      id = R.id.main_action;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.empty_frame;
      FrameLayout emptyFrame = ViewBindings.findChildViewById(rootView, id);
      if (emptyFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The two text fields come from list_title_text and list_subtitle_text and are checked last.
      // So if one of them and fab_button are both missing, the exception reports fab_button.
      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a FrameLayout, matching getRoot's return
      // type.
      return new FabListBinding((FrameLayout) rootView, headerLayout, fabButton, contentFrame,
          emptyFrame, loadingBar, listView, overlayLayout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

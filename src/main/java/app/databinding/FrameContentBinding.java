/*
 * Binds a LinearLayout root that holds a header and a FrameLayout for content. bind finds
 * frameContent and header by id, wraps the header view in its own binding, and exposes the root
 * under a second name. If either lookup fails, bind throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenix.dnschanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Same object as the root; it is reachable both through this field and through getRoot().
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final HeaderBinding header;

  private FrameContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout innerLayout, @NonNull HeaderBinding header) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.innerLayout = innerLayout;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind sees the layout's own root. If attachToParent is true,
   * parent must be non-null for the addView call.
   */
  @NonNull
  public static FrameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this field has no missing-view check. A root
      // that is not a LinearLayout throws ClassCastException here, after frameContent has been
      // found.
      LinearLayout innerLayout = (LinearLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      return new FrameContentBinding((LinearLayout) rootView, frameContent, innerLayout,
          headerBinding);
    }
    // Reached only through a break. getResourceName turns the failing id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

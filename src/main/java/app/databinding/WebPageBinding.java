/*
 * Binds a page rooted in a LinearLayout that holds a header and a WebView. bind takes the root
 * itself as the web container, finds the header and web view by id, and wraps the header in its
 * own binding. It throws a NullPointerException naming the id of any missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenix.dnschanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, so it and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout webContainer,
      @NonNull HeaderBinding header, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root. If attachToParent is true, the
   * root is added to parent, which must be non-null.
   */
  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before header or webView is checked. The container itself has no
      // missing-view path.
      LinearLayout webContainer = (LinearLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((LinearLayout) rootView, webContainer, headerBinding, webView);
    }
    // Only reached by a break. getResourceName yields the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the about layout. inflate builds the layout and passes its
 * root to bind. bind finds each required child by id in a fixed order, wraps the toolbar in a
 * HeaderBinding and hands all the views to the private constructor, so a binding is never built
 * with a view missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;

/**
 * Holds the views of the About screen (about layout).
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView policyButton;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding toolbar,
      @NonNull TextView versionText, @NonNull TextView copyrightText, @NonNull TextView termsButton,
      @NonNull TextView policyButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.termsButton = termsButton;
    this.policyButton = policyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits the parent to supplying layout params. Attaching is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBinding toolbarBinding = HeaderBinding.bind(toolbar);

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.copyrightText;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.termsButton;
      TextView termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.policyButton;
      TextView policyButton = ViewBindings.findChildViewById(rootView, id);
      if (policyButton == null) {
        break missingId;
      }

      return new AboutBinding((LinearLayout) rootView, toolbarBinding, versionText, copyrightText,
          termsButton, policyButton);
    }
    // getResourceName turns the int into a name such as com.galvenix.dnschanger:id/versionText, so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

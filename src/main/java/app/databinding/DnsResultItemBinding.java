/*
 * Gives typed access to the views of one dns_result_item row: the record type, title and
 * description texts, plus a LinearLayout and seven texts for the SOA fields. The three-argument
 * inflate builds the row and passes its root to bind. bind looks up all eleven children in order
 * and throws on the first one missing, and the private constructor then stores them in final
 * fields.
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
 * Holds the views of one DNS lookup result row (dns_result_item layout), with the SOA fields.
 */
public final class DnsResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordTypeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * bind requires this container and the seven SOA texts in every inflated row; none of them is
   * optional.
   */
  @NonNull
  public final LinearLayout soaContainer;

  @NonNull
  public final TextView adminText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView minimumText;

  private DnsResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView recordTypeText,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull LinearLayout soaContainer, @NonNull TextView adminText, @NonNull TextView hostText,
      @NonNull TextView serialText, @NonNull TextView refreshText, @NonNull TextView retryText,
      @NonNull TextView expireText, @NonNull TextView minimumText) {
    this.rootView = rootView;
    this.recordTypeText = recordTypeText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.soaContainer = soaContainer;
    this.adminText = adminText;
    this.hostText = hostText;
    this.serialText = serialText;
    this.refreshText = refreshText;
    this.retryText = retryText;
    this.expireText = expireText;
    this.minimumText = minimumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form exists, so callers always state the parent and whether to attach.
   * Passing a parent with false lets the row take layout params from it without being added.
   */
  @NonNull
  public static DnsResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added at most once, by the addView call
    // below.
    View root = inflater.inflate(R.layout.dns_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DnsResultItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: a row layout lacking both retryText and expireText stops at retryText. The eight
    // views found before it are dropped and the exception names retryText.
    missingId: {
      id = R.id.recordTypeText;
      TextView recordTypeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.soaContainer;
      // findChildViewById returns the view as the variable's declared type, so a view with this id
      // that is not a LinearLayout fails with ClassCastException here.
      LinearLayout soaContainer = ViewBindings.findChildViewById(rootView, id);
      if (soaContainer == null) {
        break missingId;
      }

      id = R.id.adminText;
      TextView adminText = ViewBindings.findChildViewById(rootView, id);
      if (adminText == null) {
        break missingId;
      }

      id = R.id.hostText;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      id = R.id.serialText;
      TextView serialText = ViewBindings.findChildViewById(rootView, id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.refreshText;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.retryText;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.expireText;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.minimumText;
      TextView minimumText = ViewBindings.findChildViewById(rootView, id);
      if (minimumText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new DnsResultItemBinding((LinearLayout) rootView, recordTypeText, titleText,
          descriptionText, soaContainer, adminText, hostText, serialText, refreshText, retryText,
          expireText, minimumText);
    }
    // The id left from the last assignment before the break belongs to the missing view, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one latency_server_item row: a header with select icon, name,
 * type text, badge and expand icon, a childContainer layout, texts for DNS, IPv6, about and
 * features, and a latency text. The three-argument inflate builds the row and hands its root to
 * bind, which looks up all fourteen children in order and throws on the first one missing. Its
 * first thirteen fields match ServerItemBinding in name and type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;

/**
 * Holds the views of one expandable row of the speed test results (latency_server_item layout).
 */
public final class LatencyServerItemBinding implements ViewBinding {
  /**
   * Row root. bind casts it to LinearLayout, so a row layout with another top view type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView customBadge;

  @NonNull
  public final ImageView expandIcon;

  /**
   * bind requires this container whatever state the row is shown in; none of the fourteen views is
   * optional.
   */
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final TextView dnsText;

  @NonNull
  public final TextView ipv6Label;

  @NonNull
  public final TextView ipv6Text;

  @NonNull
  public final TextView aboutLabel;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView featuresLabel;

  @NonNull
  public final TextView featuresText;

  /**
   * The only field that differs from ServerItemBinding, which has edit and delete buttons in its
   * place.
   */
  @NonNull
  public final TextView latencyText;

  /**
   * Private; the order of parameters is the order in which bind finds the views.
   */
  private LatencyServerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectIcon,
      @NonNull TextView serverName, @NonNull TextView typeText, @NonNull ImageView customBadge,
      @NonNull ImageView expandIcon, @NonNull LinearLayout childContainer,
      @NonNull TextView dnsText, @NonNull TextView ipv6Label, @NonNull TextView ipv6Text,
      @NonNull TextView aboutLabel, @NonNull TextView aboutText, @NonNull TextView featuresLabel,
      @NonNull TextView featuresText, @NonNull TextView latencyText) {
    this.rootView = rootView;
    this.selectIcon = selectIcon;
    this.serverName = serverName;
    this.typeText = typeText;
    this.customBadge = customBadge;
    this.expandIcon = expandIcon;
    this.childContainer = childContainer;
    this.dnsText = dnsText;
    this.ipv6Label = ipv6Label;
    this.ipv6Text = ipv6Text;
    this.aboutLabel = aboutLabel;
    this.aboutText = aboutText;
    this.featuresLabel = featuresLabel;
    this.featuresText = featuresText;
    this.latencyText = latencyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form: callers always pass the parent, which supplies layout params,
   * and say whether to attach.
   */
  @NonNull
  public static LatencyServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps attaching in one place. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.latency_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatencyServerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run from selectIcon to latencyText. For example, if ipv6Text and aboutText are both
    // absent, the first eight succeed, the break leaves id at R.id.ipv6Text, and only ipv6Text is
    // named.
    missingId: {
      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.serverName;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.customBadge;
      ImageView customBadge = ViewBindings.findChildViewById(rootView, id);
      if (customBadge == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.childContainer;
      // A view with this id that is not a LinearLayout fails with ClassCastException on this
      // assignment, not with the missing-view message.
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.dnsText;
      TextView dnsText = ViewBindings.findChildViewById(rootView, id);
      if (dnsText == null) {
        break missingId;
      }

      id = R.id.ipv6Label;
      TextView ipv6Label = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Label == null) {
        break missingId;
      }

      id = R.id.ipv6Text;
      TextView ipv6Text = ViewBindings.findChildViewById(rootView, id);
      if (ipv6Text == null) {
        break missingId;
      }

      id = R.id.aboutLabel;
      TextView aboutLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutLabel == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.featuresLabel;
      TextView featuresLabel = ViewBindings.findChildViewById(rootView, id);
      if (featuresLabel == null) {
        break missingId;
      }

      id = R.id.featuresText;
      TextView featuresText = ViewBindings.findChildViewById(rootView, id);
      if (featuresText == null) {
        break missingId;
      }

      id = R.id.latencyText;
      TextView latencyText = ViewBindings.findChildViewById(rootView, id);
      if (latencyText == null) {
        break missingId;
      }

      return new LatencyServerItemBinding((LinearLayout) rootView, selectIcon, serverName, typeText,
          customBadge, expandIcon, childContainer, dnsText, ipv6Label, ipv6Text, aboutLabel,
          aboutText, featuresLabel, featuresText, latencyText);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list screen rooted in a LinearLayout: a RecyclerView, a floating action button, a title
 * text and a nested header binding. inflate passes the new root to bind, which looks each view up
 * by id in turn. bind throws a NullPointerException naming the first missing view; otherwise it
 * returns an instance whose final fields are all set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding built from the view with the header id; the header's children are reached
   * through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView titleText;

  private FabRecyclerBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull HeaderBinding header,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.header = header;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind gets the layout root; attaching is done with addView only
   * when asked, and then parent must be non-null.
   */
  @NonNull
  public static FabRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order fab, recyclerView, header, titleText, and the first null decides
   * which id the error names.
   */
  @NonNull
  public static FabRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped before titleText is checked, so a failure inside its binding comes
      // first.
      HeaderBinding headerBinding = HeaderBinding.bind(header);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FabRecyclerBinding((LinearLayout) rootView, fab, recyclerView, headerBinding,
          titleText);
    }
    // Only reachable by a break; the full resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

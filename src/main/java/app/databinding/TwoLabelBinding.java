/*
 * Binds the two_label layout, a LinearLayout root with two TextView children, into a holder.
 * inflate builds the layout and passes its root to bind. bind finds both texts by id and, if one
 * is absent, throws naming the first missing id.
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

import app.R;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView firstText;

  /**
   * Bound from the view whose id is title_text.
   */
  @NonNull
  public final TextView secondText;

  private TwoLabelBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.two_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // first_text is looked up before title_text, so if both are missing the message names
    // first_text.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast with ClassCastException.
      return new TwoLabelBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

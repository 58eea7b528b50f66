/*
 * Binds the checkbox_pair layout's two required CheckBox children and its LinearLayout root into
 * one holder. The inflate overloads build the layout and hand it to bind. bind looks each child up
 * by id in order and throws, naming the first absent id, if either one cannot be found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CheckboxPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  private CheckboxPairBinding(@NonNull LinearLayout root, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox) {
    this.root = root;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckboxPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // layout attributes on the root element are not applied by this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxPairBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      return new CheckboxPairBinding((LinearLayout) rootView, firstCheckBox, secondCheckBox);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry string. So if only second_check_box is absent, the message ends in
    // id/second_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to four check boxes, two radio buttons and a radio group from one
 * inflated layout whose root is a LinearLayout. inflate builds the tree and passes its root to
 * bind, which finds each view by id and stores it in a final public field. A missing view makes
 * bind throw a NullPointerException naming its id, so no partly filled object is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvenix.dnschanger.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final CheckBox checkFour;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private, so bind is the only way to create an instance, and it passes references only after
   * all of them were found.
   */
  private CheckBoxGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkOne,
      @NonNull CheckBox checkTwo, @NonNull CheckBox checkThree, @NonNull CheckBox checkFour,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.checkFour = checkFour;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind always gets the layout's own root. When attachToParent is
   * true the root is added with addView, which requires parent to be non-null.
   */
  @NonNull
  public static CheckBoxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check boxes are looked up first, then both radio buttons, then the radio group. If several
   * of these views are absent, the first one in this order is the one reported.
   */
  @NonNull
  public static CheckBoxGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.check_one;
      CheckBox checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_two;
      CheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.check_three;
      CheckBox checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.check_four;
      CheckBox checkFour = ViewBindings.findChildViewById(rootView, id);
      if (checkFour == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed, so a wrong root
      // type surfaces as ClassCastException instead of the missing-view error.
      return new CheckBoxGroupBinding((LinearLayout) rootView, checkOne, checkTwo, checkThree,
          checkFour, radioOne, radioTwo, radioGroup);
    }
    // Reached only by a break. getResourceName gives the package:type/entry name of the id that
    // failed, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search_bar layout: a FrameLayout root with a title, an AutoCompleteTextView input, a
 * clear button, a content layout and two progress bars. The inflate overloads create the tree and
 * pass its root to bind. bind resolves the six children by id, stops at the first absent one and
 * throws naming it. A successful call yields an immutable holder whose public fields all refer
 * into that tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor parameters follow field order, which differs from bind's lookup order, so keep the
   * final call's arguments matched by name.
   */
  private SearchBarBinding(@NonNull FrameLayout root, @NonNull ImageButton clearButton,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress, @NonNull AutoCompleteTextView searchInput,
      @NonNull TextView titleText) {
    this.root = root;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first; attachToParent true then adds it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups start with search_title_text and search_input. So if the input and a progress bar
    // are both missing, search_input is the id reported.
    missingId: {
      id = R.id.search_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The assignment casts the found view, so the layout's search_input must be an
      // AutoCompleteTextView or binding throws ClassCastException.
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_progress;
      ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
      if (firstProgress == null) {
        break missingId;
      }

      id = R.id.second_progress;
      ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, the type getRoot returns.
      return new SearchBarBinding((FrameLayout) rootView, clearButton, contentLayout,
          firstProgress, secondProgress, searchInput, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

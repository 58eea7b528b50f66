/*
 * Gives typed access to the views of the add_server layout: the header toolbar, five text inputs,
 * two buttons, a status text and a progress bar. inflate builds the layout and passes its root to
 * bind, which looks up the ten children in constructor order and only then calls the private
 * constructor. Every field is final and set once, so a binding keeps the views it was built with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the add/edit DNS server screen (add_server layout).
 */
public final class AddServerBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to LinearLayout, so any other root type
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final EditText serverNameInput;

  @NonNull
  public final EditText dns1Input;

  @NonNull
  public final EditText dns2Input;

  @NonNull
  public final EditText dns1v6Input;

  @NonNull
  public final EditText dns2v6Input;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null.
   */
  private AddServerBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding toolbar,
      @NonNull EditText serverNameInput, @NonNull EditText dns1Input, @NonNull EditText dns2Input,
      @NonNull EditText dns1v6Input, @NonNull EditText dns2v6Input,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton clearButton,
      @NonNull TextView statusText, @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.serverNameInput = serverNameInput;
    this.dns1Input = dns1Input;
    this.dns2Input = dns2Input;
    this.dns1v6Input = dns1v6Input;
    this.dns2v6Input = dns2v6Input;
    this.saveButton = saveButton;
    this.clearButton = clearButton;
    this.statusText = statusText;
    this.progressView = progressView;
  }

  /**
   * Typed as LinearLayout rather than View, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches. The parent only supplies layout params, and
    // attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.add_server, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddServerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Trace: if dns2Input is absent, id is R.id.dns2Input at the break and the lookups after it
    // are skipped. The message then ends with id/dns2Input even if saveButton is also missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then cast to Toolbar by HeaderBinding.bind, so a
      // non-Toolbar view with this id fails there.
      HeaderBinding toolbarBinding = HeaderBinding.bind(toolbar);

      id = R.id.serverNameInput;
      EditText serverNameInput = ViewBindings.findChildViewById(rootView, id);
      if (serverNameInput == null) {
        break missingId;
      }

      id = R.id.dns1Input;
      EditText dns1Input = ViewBindings.findChildViewById(rootView, id);
      if (dns1Input == null) {
        break missingId;
      }

      id = R.id.dns2Input;
      EditText dns2Input = ViewBindings.findChildViewById(rootView, id);
      if (dns2Input == null) {
        break missingId;
      }

      id = R.id.dns1v6Input;
      EditText dns1v6Input = ViewBindings.findChildViewById(rootView, id);
      if (dns1v6Input == null) {
        break missingId;
      }

      id = R.id.dns2v6Input;
      EditText dns2v6Input = ViewBindings.findChildViewById(rootView, id);
      if (dns2v6Input == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new AddServerBinding((LinearLayout) rootView, toolbarBinding, serverNameInput,
          dns1Input, dns2Input, dns1v6Input, dns2v6Input, saveButton, clearButton, statusText,
          progressView);
    }
    // Runs only after a break, and converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

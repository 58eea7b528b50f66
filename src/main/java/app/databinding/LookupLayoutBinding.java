/*
 * Gives typed access to the views of lookup_layout, grouped into small holder classes for the host
 * input row, the result list and the empty text. inflate builds the layout and hands its root to
 * bind. bind looks up the toolbar, the server selector and six further views in order, and throws
 * on the first one missing. Only then does it create the three holders and the binding. The
 * holders' constructors are package-private and are called here only from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenix.dnschanger.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the DNS lookup screen (lookup_layout): the toolbar, the server selector, the
 * host input row (lookupInput), the result list (resultList) and the empty text (emptyLayout).
 */
public final class LookupLayoutBinding implements ViewBinding {
  /** The host input row: host field, clear button, lookup/stop button and its progress. */
  public static final class LookupInput {
    /**
     * Typed as AutoCompleteTextView, so the view with R.id.hostInput must be that class or a
     * subclass.
     */
    @NonNull
    public final AutoCompleteTextView hostInput;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Package-private; bind calls it with the four views of the input row after all of them were
     * found.
     */
    LookupInput(@NonNull AutoCompleteTextView hostInput, @NonNull ImageView clearButton,
        @NonNull MaterialButton actionButton, @NonNull ProgressBar progressBar) {
      this.hostInput = hostInput;
      this.clearButton = clearButton;
      this.actionButton = actionButton;
      this.progressBar = progressBar;
    }
  }

  /** The list of lookup results. */
  public static final class ResultList {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Wraps the single RecyclerView; it adds grouping only, no behaviour.
     */
    ResultList(@NonNull RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
    }
  }

  /** The text shown while there are no results. */
  public static final class EmptyLayout {
    @NonNull
    public final TextView emptyView;

    EmptyLayout(@NonNull TextView emptyView) {
      this.emptyView = emptyView;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final TextView serverSelector;

  /**
   * Holds four views found by id below rootView. Unlike HeaderBinding, it has no root view of its
   * own.
   */
  @NonNull
  public final LookupInput lookupInput;

  @NonNull
  public final ResultList resultList;

  @NonNull
  public final EmptyLayout emptyLayout;

  private LookupLayoutBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding toolbar,
      @NonNull TextView serverSelector, @NonNull LookupInput lookupInput,
      @NonNull ResultList resultList, @NonNull EmptyLayout emptyLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.serverSelector = serverSelector;
    this.lookupInput = lookupInput;
    this.resultList = resultList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so attaching happens only through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lookup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if emptyView is the only missing id, seven lookups succeed, none of the holders is
    // created, and the exception names emptyView.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // HeaderBinding.bind casts the found toolbar to Toolbar, so a view of a different type fails
      // here before the remaining lookups.
      HeaderBinding toolbarBinding = HeaderBinding.bind(toolbar);

      id = R.id.serverSelector;
      TextView serverSelector = ViewBindings.findChildViewById(rootView, id);
      if (serverSelector == null) {
        break missingId;
      }

      id = R.id.hostInput;
      AutoCompleteTextView hostInput = ViewBindings.findChildViewById(rootView, id);
      if (hostInput == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The holders are created only here, after every lookup succeeded, so none of them ever
      // holds a null.
      return new LookupLayoutBinding((LinearLayout) rootView, toolbarBinding, serverSelector,
          new LookupInput(hostInput, clearButton, actionButton, progressBar),
          new ResultList(recyclerView), new EmptyLayout(emptyView));
    }
    // getResourceName turns the id left by the break into a full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar of the header layout; the title TextView inside it (txtTitles) is looked up by the activities.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private HeaderBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * No lookups are done here. The passed view itself must be a Toolbar, otherwise the cast throws
   * ClassCastException. The other bindings pass the view found under their toolbar id.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    return new HeaderBinding((Toolbar) rootView);
  }
}

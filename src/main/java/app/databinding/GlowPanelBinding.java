/*
 * Binds the glow_panel layout: a LinearLayout root holding nested containers, texts, an avatar
 * image, a ripple pulse view and two buttons, one of them a GlowButton. inflate builds the tree
 * and hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves
 * thirteen required descendants by id, stops at the first absent one and throws with that id's
 * resource name. Otherwise it returns an immutable holder whose fields all point into that tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.button.MaterialButton;
import com.ralrevel.glowbutton.GlowButton;

import app.R;

public final class GlowPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Resolved from R.id.main_action, so the view carrying that id in this layout must be a
   * GlowButton.
   */
  @NonNull
  public final GlowButton glowButton;

  @NonNull
  public final LinearLayout middleContainer;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * The type comes from the ripplepulsebackground library, so the layout must declare that class
   * for the id ripple_pulse, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RipplePulseLayout ripplePulse;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The root comes first, then the parameters follow field order. bind's lookup order is
   * different, so match the call's arguments by name, not by position, when editing.
   */
  private GlowPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottomContainer,
      @NonNull FrameLayout overlayFrame, @NonNull GlowButton glowButton,
      @NonNull LinearLayout middleContainer, @NonNull MaterialButton primaryButton,
      @NonNull RipplePulseLayout ripplePulse, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull TextView footerText, @NonNull TextView statusText,
      @NonNull ImageView avatarImage, @NonNull TextView titleText,
      @NonNull LinearLayout topContainer) {
    this.root = root;
    this.bottomContainer = bottomContainer;
    this.overlayFrame = overlayFrame;
    this.glowButton = glowButton;
    this.middleContainer = middleContainer;
    this.primaryButton = primaryButton;
    this.ripplePulse = ripplePulse;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GlowPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlowPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.glow_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlowPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run the buttons, frame, image and pulse first, then the containers, then the texts.
    // Since the id is reported at the first failure, a layout missing both main_action and
    // title_text reports main_action.
    missingId: {
      id = R.id.main_action;
      // findChildViewById returns a generic type, so this assignment casts. A view with this id
      // but another type throws ClassCastException instead of reaching the missing-view path.
      GlowButton glowButton = ViewBindings.findChildViewById(rootView, id);
      if (glowButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ripple_pulse;
      RipplePulseLayout ripplePulse = ViewBindings.findChildViewById(rootView, id);
      if (ripplePulse == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.middle_container;
      LinearLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout, the type getRoot
      // declares.
      return new GlowPanelBinding((LinearLayout) rootView, bottomContainer, overlayFrame,
          glowButton, middleContainer, primaryButton, ripplePulse, subtitleText, detailText,
          footerText, statusText, avatarImage, titleText, topContainer);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

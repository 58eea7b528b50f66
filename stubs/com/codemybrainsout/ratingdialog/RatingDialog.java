/*
 * Stand-in for com.codemybrainsout.ratingdialog.RatingDialog (smart-app-rate): the served 1.0.8 is
 * built on the old support library and lacks the builder calls this app makes. Written from the
 * calls in MainHomeActivity and MainHomeCallback: a dialog with a title and five stars; a rating
 * at or above the threshold opens the store page, a lower one turns the dialog into a feedback
 * form with the message. show() waits for the session count, showNow() shows at once.
 */
package com.codemybrainsout.ratingdialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * The rating flow is built here from plain views and platform labels. The library has its own
 * rating-screen buttons, one of which stops the dialog for good. Here only a rating that clears
 * the threshold, or sent feedback, does that.
 */
public class RatingDialog extends AppCompatDialog {
    private static final String PREFS = "RatingDialog";
    private final Builder builder;
    private final RatingBar ratingBar;
    private final TextView messageView;
    private final EditText feedbackView;
    private final Button submitButton;

    private RatingDialog(Builder builder) {
        super(builder.theme != 0 ? new ContextThemeWrapper(builder.context, builder.theme) : builder.context, builder.dialogTheme);
        this.builder = builder;
        Context ctx = getContext();
        int pad = (int) (24 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(ctx);
        titleView.setText(builder.title);
        titleView.setTextSize(20);
        if (builder.titleTextColor != 0) titleView.setTextColor(builder.titleTextColor);
        root.addView(titleView);

        ratingBar = new RatingBar(ctx);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        if (builder.ratingBarColor != 0) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(ctx, builder.ratingBarColor)));
        }
        root.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(ctx);
        messageView.setText(builder.message);
        if (builder.messageStyle != 0) TextViewCompat.setTextAppearance(messageView, builder.messageStyle);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        feedbackView = new EditText(ctx);
        feedbackView.setVisibility(View.GONE);
        root.addView(feedbackView);

        LinearLayout buttons = new LinearLayout(ctx);
        Button cancelButton = newButton(ctx, android.R.string.cancel);
        submitButton = newButton(ctx, android.R.string.ok);
        if (builder.positiveButtonTextColor != 0) submitButton.setTextColor(builder.positiveButtonTextColor);
        submitButton.setVisibility(View.GONE);
        buttons.addView(cancelButton);
        buttons.addView(submitButton);
        root.addView(buttons);
        setContentView(root);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRated(rating));
        cancelButton.setOnClickListener(v -> {
            if (feedbackView.getVisibility() == View.VISIBLE && builder.formListener != null) {
                builder.formListener.onFormCancelled();
            }
            dismiss();
        });
        // Empty feedback is passed on and closes the dialog here. The library instead shakes the
        // empty field and keeps the form open.
        submitButton.setOnClickListener(v -> {
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(feedbackView.getText().toString());
            }
            showNever();
            dismiss();
        });
    }

    private Button newButton(Context ctx, int textRes) {
        Button button = builder.buttonStyle != 0 ? new Button(ctx, null, 0, builder.buttonStyle) : new Button(ctx);
        button.setText(textRes);
        return button;
    }

    private void onRated(float rating) {
        boolean thresholdCleared = rating >= builder.threshold;
        if (builder.ratingListener != null) {
            builder.ratingListener.onRatingSelected(rating, thresholdCleared);
        }
        if (thresholdCleared) {
            showNever();
            // The target is always the market link for the app's own package, and if nothing can
            // open it the dialog just closes. The library lets the builder set the store address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
            try {
                getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
            dismiss();
        } else {
            ratingBar.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showNever() {
        prefs().edit().putBoolean("show_never", true).apply();
    }

    /** Shows the dialog on every session-th call, never after the user rated or sent feedback. */
    @Override
    public void show() {
        if (prefs().getBoolean("show_never", false)) {
            return;
        }
        int count = prefs().getInt("session_count", 1);
        if (count >= builder.session) {
            prefs().edit().putInt("session_count", 1).apply();
            super.show();
        } else {
            prefs().edit().putInt("session_count", count + 1).apply();
        }
    }

    /** Shows the dialog now, whatever the session count. */
    public void showNow() {
        super.show();
    }

    public static class Builder {
        public interface RatingDialogListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);

            void onFormCancelled();
        }

        private final Context context;
        private float threshold = 1f;
        private int session = 1;
        private int theme;
        private int dialogTheme;
        private int ratingBarColor;
        private int messageStyle;
        private int titleTextColor;
        private int buttonStyle;
        private int positiveButtonTextColor;
        private String title;
        private String message;
        private RatingDialogListener ratingListener;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) { this.threshold = threshold; return this; }

        public Builder session(int session) { this.session = session; return this; }

        public Builder theme(int styleRes) { this.theme = styleRes; return this; }

        public Builder dialogTheme(int styleRes) { this.dialogTheme = styleRes; return this; }

        public Builder ratingBarColor(int colorRes) { this.ratingBarColor = colorRes; return this; }

        public Builder messageStyle(int styleRes) { this.messageStyle = styleRes; return this; }

        public Builder title(String title) { this.title = title; return this; }

        public Builder titleTextColor(int color) { this.titleTextColor = color; return this; }

        public Builder buttonStyle(int styleRes) { this.buttonStyle = styleRes; return this; }

        public Builder positiveButtonTextColor(int color) { this.positiveButtonTextColor = color; return this; }

        public Builder message(String message) { this.message = message; return this; }

        public Builder onRatingChanged(RatingDialogListener listener) { this.ratingListener = listener; return this; }

        public Builder onRatingBarFormSubmit(RatingDialogFormListener listener) { this.formListener = listener; return this; }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}

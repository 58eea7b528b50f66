/*
 * Launches the home activity as on a first run and follows up to five activities started in turn.
 * It then prints the visible texts of the screen it reached and saves a PNG drawing of that screen
 * to target/start.png. Native graphics mode makes the drawing produce real pixels.
 */
package com.galvenix.dnschanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The start (README): the launcher activity as a first-run user meets it, its texts and a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ActivityController<MainHomeActivity> launcher = Robolectric.buildActivity(MainHomeActivity.class).create();
        Activity activity = launcher.get();
        // Home may finish itself during create, e.g. when it forwards to another screen. The
        // remaining lifecycle steps run only if it has not.
        if (!activity.isFinishing()) launcher.start().postCreate(null).resume().visible();
        Intent next;
        // Each hop builds the started activity from its own intent. The cap of five stops screens
        // that keep forwarding, and an intent without a component ends the walk.
        for (int hops = 0; hops < 5 && (next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null; hops++) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // Math.max keeps the bitmap at least 1×1, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    private static void printTexts(View view) {
        // Skips hidden views and everything beneath them, and prints only non-empty texts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}

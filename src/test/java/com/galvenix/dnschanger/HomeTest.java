package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.galvenix.dnschanger.activities.AboutActivity;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.activities.StartupAppActivity;
import com.galvenix.dnschanger.helper.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A returning user: terms accepted and this version's what's-new already seen. */
    private MainHomeActivity startHome() {
        AppPreferences.getInstance(ctx).setTermsAccepted(true);
        AppPreferences.getInstance(ctx).setWhatsNewVersion(59);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void firstRunShowsTermsThenAcceptingOpensHomeWithItsTabs() throws Exception {
        MainHomeActivity first = Robolectric.buildActivity(MainHomeActivity.class).create().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(StartupAppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        StartupAppActivity startup = Robolectric.buildActivity(StartupAppActivity.class, next).setup().get();
        Field f = StartupAppActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        app.databinding.ImageCardBinding b = (app.databinding.ImageCardBinding) f.get(startup);
        assertEquals("I agree with Terms of Service and Privacy Policy", b.label.getText().toString());
        b.panel.performClick();
        assertTrue(AppPreferences.getInstance(ctx).isTermsPrivacyAccepted());
        next = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, next).setup().get();
        idle();
        assertFalse(home.isFinishing());
        assertEquals(3, home.getBinding().viewPager.getAdapter().getCount());
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void laterStartGoesStraightHomeWithoutUpdateAndOffersRatingWhileDnsIsOff() {
        ctx.getSharedPreferences("RatingDialog", Context.MODE_PRIVATE).edit().putInt("session_count", 7).apply();
        MainHomeActivity home = startHome();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // No what's-new and no forced-update dialog: the only dialog is the rating prompt.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void whatsNewDialogAndMigrationAfterAnUpdate() {
        AppPreferences.getInstance(ctx).setTermsAccepted(true);
        AppPreferences.getInstance(ctx).setWhatsNewVersion(50);
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("autoDnsServers", "x").apply();
        Robolectric.buildActivity(MainHomeActivity.class).setup();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ctx.getString(R.string.newFeaturesDescription),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(59, AppPreferences.getInstance(ctx).getWhatsNewVersion());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ctx).contains("autoDnsServers"));
        assertTrue(AppPreferences.getInstance(ctx).isAutoDnsAllSelected());
    }

    @Test
    public void drawerItemOpensItsScreenOnceTheDrawerIsClosed() {
        MainHomeActivity home = startHome();
        home.getBinding().drawerLayout.openDrawer(Gravity.START, false);
        idle();
        home.getBinding().navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.getBinding().drawerLayout.closeDrawer(Gravity.START, false);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabButtonsSwitchPagesAndBackReturnsHomeFirst() {
        MainHomeActivity home = startHome();
        View testTab = home.getBinding().footerText;
        testTab.performClick();
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        assertTrue(testTab.isSelected());
        home.onBackPressed();
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}

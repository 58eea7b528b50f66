/*
 * Exercises the home activity under Robolectric: the first-run terms screen and the hand-off back
 * home, the rating prompt and what's-new dialog at start, the navigation drawer, the bottom tabs
 * and back handling, and the About and policy pages. startHome stores a returning user's state
 * before building the activity. drawerAction opens the drawer, picks an item and closes it, since
 * the item's screen only starts once the drawer has closed. Private view bindings are read by
 * reflection.
 */
package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.galvenix.dnschanger.activities.AboutActivity;
import com.galvenix.dnschanger.activities.MainHomeActivity;
import com.galvenix.dnschanger.activities.StartupAppActivity;
import com.galvenix.dnschanger.activities.ViewPolicyTermsActivity;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.ThemeResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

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
        // Only create is run: without accepted terms the activity starts StartupAppActivity and
        // finishes.
        MainHomeActivity first = Robolectric.buildActivity(MainHomeActivity.class).create().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(StartupAppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        StartupAppActivity startup = Robolectric.buildActivity(StartupAppActivity.class, next).setup().get();
        // binding is private, so it is read by reflection.
        Field f = StartupAppActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        app.databinding.ImageCardBinding b = (app.databinding.ImageCardBinding) f.get(startup);
        assertEquals("I agree with Terms of Service and Privacy Policy", b.label.getText().toString());
        // Clicking the panel records acceptance and goes back to the home screen.
        b.panel.performClick();
        assertTrue(AppPreferences.getInstance(ctx).isTermsPrivacyAccepted());
        next = shadowOf(startup).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, next).setup().get();
        idle();
        assertFalse(home.isFinishing());
        // Three tab pages, starting on the first.
        assertEquals(3, home.getBinding().viewPager.getAdapter().getCount());
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        // No theme stored: the dark theme's background behind its light text.
        assertEquals(ctx.getColor(R.color.bg_dark), ((ColorDrawable) home.getBinding().drawerLayout.getBackground()).getColor());
        // The muted text colour for the dark theme, as opaque ARGB.
        assertEquals(0xFFB0B0B0, ThemeResolver.getInstance().getMutedColor(home));
    }

    @Test
    public void laterStartGoesStraightHomeWithoutUpdateAndOffersRatingWhileDnsIsOff() {
        // A session count of 7 in the rating library's own preferences file makes the rating
        // prompt show at this start.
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
        // A stored what's-new version of 50, below the current 59, counts as an update.
        AppPreferences.getInstance(ctx).setWhatsNewVersion(50);
        // autoDnsServers is stored as a plain string; the migration removes the key and marks all
        // servers as selected for auto change.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("autoDnsServers", "x").apply();
        Robolectric.buildActivity(MainHomeActivity.class).setup();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ctx.getString(R.string.newFeaturesDescription),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Showing the dialog stores 59, so it isn't shown again.
        assertEquals(59, AppPreferences.getInstance(ctx).getWhatsNewVersion());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(ctx).contains("autoDnsServers"));
        assertTrue(AppPreferences.getInstance(ctx).isAutoDnsAllSelected());
    }

    @Test
    public void drawerItemOpensItsScreenOnceTheDrawerIsClosed() {
        MainHomeActivity home = startHome();
        // false opens without animation, so the drawer is open at once.
        home.getBinding().drawerLayout.openDrawer(Gravity.START, false);
        idle();
        home.getBinding().navigationView.getMenu().performIdentifierAction(R.id.menu_about, 0);
        // The item's screen waits until the drawer has closed.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.getBinding().drawerLayout.closeDrawer(Gravity.START, false);
        idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabButtonsSwitchPagesAndBackReturnsHomeFirst() {
        MainHomeActivity home = startHome();
        // footerText acts as the second tab's button.
        View testTab = home.getBinding().footerText;
        testTab.performClick();
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        assertTrue(testTab.isSelected());
        // Back from another page returns to the first page; only back from the first page
        // finishes.
        home.onBackPressed();
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Returns the activity started for drawer item id after a full open, pick and close.
     */
    private static Intent drawerAction(MainHomeActivity home, int id) {
        home.getBinding().drawerLayout.openDrawer(Gravity.START, false);
        idle();
        home.getBinding().navigationView.getMenu().performIdentifierAction(id, 0);
        home.getBinding().drawerLayout.closeDrawer(Gravity.START, false);
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerShareAndFeedbackOpenTheirChoosers() {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = handler.activityInfo.name = "test.handler";
        // The package manager gets a handler for plain-text sends and one for mailto, so each
        // chooser has something to offer.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), handler);
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), handler);
        MainHomeActivity home = startHome();
        // The started activity is a chooser; the intent it wraps is in EXTRA_INTENT, and its share
        // text ends with the package name.
        Intent share = drawerAction(home, R.id.menu_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(ctx.getPackageName()));
        Intent mail = drawerAction(home, R.id.menu_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void aboutShowsVersionAndYearAndOpensPolicyAndTerms() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Field f = AboutActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        app.databinding.AboutBinding b = (app.databinding.AboutBinding) f.get(about);
        // The version text carries the version code in parentheses.
        assertTrue(b.versionText.getText().toString().contains("(59)"));
        assertTrue(b.copyrightText.getText().toString().contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        b.termsButton.performClick();
        // is_policy_url defaults to true here, so reading false shows the terms button asked for
        // the terms page.
        assertFalse(shadowOf(about).getNextStartedActivity().getBooleanExtra("is_policy_url", true));
        b.policyButton.performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        ViewPolicyTermsActivity page = Robolectric.buildActivity(ViewPolicyTermsActivity.class, policy).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The policy page loads a URL ending in privacypolicy.html into its WebView.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/privacypolicy.html"));
    }
}

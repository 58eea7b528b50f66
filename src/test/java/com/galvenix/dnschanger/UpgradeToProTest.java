/*
 * Robolectric tests of the upgrade screen and its purchase flow without Play billing. Billing
 * results are fed straight into the purchase manager's onPurchasesUpdated, and access is read back
 * from AppPreferences. setUp clears the manager singleton and builds fresh app components, so each
 * test's Application gets its own manager. The screen's binding is read by reflection, and the
 * visibility of its layouts tells the free view from the pro view.
 */
package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.galvenix.dnschanger.activities.UpgradeToProActivity;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.PurchaseManager;

import app.databinding.DetailDialogBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpgradeToProTest {
    /**
     * The current test's Application, whose components are rebuilt in setUp.
     */
    private DnsChangerApp app;

    @Before
    public void setUp() throws Exception {
        // The purchase manager outlives one test's Application: start each test with this one's.
        Field f = PurchaseManager.class.getDeclaredField("instance");
        // Clearing the static instance makes the following components build create a new manager.
        f.setAccessible(true);
        f.set(null, null);
        app = (DnsChangerApp) RuntimeEnvironment.getApplication();
        app.components = new DnsChangerApp.AppComponents(app);
    }

    /**
     * Each call builds a new screen, so a second open after a purchase shows the updated state.
     */
    private DetailDialogBinding open() throws Exception {
        UpgradeToProActivity activity = Robolectric.buildActivity(UpgradeToProActivity.class).setup().get();
        Field f = UpgradeToProActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (DetailDialogBinding) f.get(activity);
    }

    /**
     * Builds a billing result that carries only a response code; in the billing library 0 means OK
     * and 1 means the user cancelled.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private boolean hasAccess() {
        return AppPreferences.getInstance(app).hasAccess();
    }

    @Test
    public void freeUserSeesPlansAndStaysFree() throws Exception {
        DetailDialogBinding b = open();
        // A free user sees the plans layout and not the pro layout.
        assertEquals(View.VISIBLE, b.layoutTwo.getVisibility());
        assertEquals(View.GONE, b.layoutOne.getVisibility());
        b.buttonOne.performClick();
        Dialog plan = ShadowDialog.getLatestDialog();
        assertTrue(plan.isShowing());
        // Without Play there are no SKU details, so confirming the plan starts no purchase.
        plan.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hasAccess());
    }

    @Test
    public void lifetimePurchaseMakesPro() throws Exception {
        open();
        // The purchase JSON names the lifetime product, in purchase state 1 (purchased) and
        // already acknowledged. Reporting it with an OK code grants access immediately.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.galvenix.dnschanger\","
                + "\"productId\":\"dns_changer_pro_purchase\",\"purchaseTime\":1,\"purchaseState\":1,"
                + "\"purchaseToken\":\"token\",\"acknowledged\":true}", "sig");
        app.components.purchaseManager.onPurchasesUpdated(result(0), Collections.singletonList(purchase));
        assertTrue(hasAccess());
        DetailDialogBinding pro = open();
        assertEquals(View.VISIBLE, pro.layoutOne.getVisibility());
        assertEquals(View.GONE, pro.layoutThree.getVisibility());
    }

    @Test
    public void cancelledPurchaseShowsInfoAndChangesNothing() throws Exception {
        open();
        // A cancelled result with no purchases shows an info dialog and leaves access off.
        app.components.purchaseManager.onPurchasesUpdated(result(1), null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(app.getString(2131952023), ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        assertFalse(hasAccess());
    }

    @Test
    public void restoreWithoutPurchasesSaysSo() throws Exception {
        // Restoring with no purchases on record answers with a toast and grants no access.
        open().buttonFour.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(2131952137), ShadowToast.getTextOfLatestToast());
        assertFalse(hasAccess());
    }
}

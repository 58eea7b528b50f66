/*
 * Robolectric tests of the network-information screen. One test checks the texts the screen shows
 * at start under the emulated network. The other feeds byte totals through ShadowTrafficStats and
 * advances the main looper, so the screen's repeated sampling turns each second's byte change into
 * rate labels and chart points. Both tests read the screen's private view binding by reflection.
 * The second also checks that sampling stops once the activity is destroyed.
 */
package com.galvenix.dnschanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvenix.dnschanger.activities.NetworkInfoActivity;
import com.galvenix.dnschanger.data.IpStore;
import com.galvenix.dnschanger.utils.AppUtils;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

import java.lang.reflect.Field;
import java.time.Duration;

import app.databinding.ChartStatsBinding;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoTest {

    /**
     * Reads the private binding field by reflection, so renaming that field in the activity breaks
     * these tests at run time rather than at compile time.
     */
    private static ChartStatsBinding binding(NetworkInfoActivity activity) throws Exception {
        Field f = NetworkInfoActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (ChartStatsBinding) f.get(activity);
    }

    /**
     * Returns the Y value of the entry that is back positions before the last one: back 0 is the
     * newest point and back 1 is the one before it.
     */
    private static float lastY(ILineDataSet set, int back) {
        return set.getEntryForIndex(set.getEntryCount() - 1 - back).getY();
    }

    @Test
    public void opensWithNetworkStateAndUnknownPublicAddress() throws Exception {
        NetworkInfoActivity activity = Robolectric.buildActivity(NetworkInfoActivity.class).setup().get();
        ChartStatsBinding b = binding(activity);
        // These expected texts follow Robolectric's default emulated network state: no connection,
        // no value for the second field and a mobile 2G network type.
        assertEquals(activity.getString(R.string.disconnected), b.valueSeven.getText().toString());
        assertEquals(activity.getString(R.string.none), b.valueTwo.getText().toString());
        assertEquals("Mobile, 2G", b.valueFour.getText().toString());
        assertFalse(b.valueOne.getText().toString().isEmpty());
        // The public address arrives later from a lookup. The loop polls up to 200 times at 50 ms
        // (about 10 s), idling the main looper each time so the posted result can land, until the
        // loading text is replaced.
        for (int i = 0; i < 200 && b.valueSix.getText().toString().equals(activity.getString(R.string.loading)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no real network the lookup fails, so the label reads unavailable and nothing is
        // written to the IP store.
        assertEquals(activity.getString(R.string.unavailable), b.valueSix.getText().toString());
        assertTrue(new IpStore(activity).getAll().isEmpty());
    }

    @Test
    public void trafficSamplesGiveRatesAndChartPoints() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(500);
        ActivityController<NetworkInfoActivity> controller = Robolectric.buildActivity(NetworkInfoActivity.class).setup();
        ChartStatsBinding b = binding(controller.get());
        // Lets a first sample take the starting totals as its baseline before the counters move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each one-second step adds a known change: first 2048 received and 1024 sent, then 4096
        // and 2048. The labels therefore show the last step's rate of 4096 and 2048 bytes per
        // second.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalTxBytes(500 + 1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowTrafficStats.setTotalRxBytes(3048 + 4096);
        ShadowTrafficStats.setTotalTxBytes(1524 + 2048);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String down = controller.get().getString(R.string.download_number_with_icon_format);
        String up = controller.get().getString(R.string.upload_number_with_icon_format);
        assertEquals(String.format(down, AppUtils.formatBytesPerSecond(4096f)), b.valueThree.getText().toString());
        assertEquals(String.format(up, AppUtils.formatBytesPerSecond(2048f)), b.valueEight.getText().toString());
        LineData data = b.chart.getData();
        // Chart points are the byte change divided by 1024. The download set (index 0) gets
        // 2048/1024 = 2 and then 4; the upload set (index 1) gets 1 and then 2.
        assertEquals(2f, lastY(data.getDataSetByIndex(0), 1), 0.001f);
        assertEquals(4f, lastY(data.getDataSetByIndex(0), 0), 0.001f);
        assertEquals(1f, lastY(data.getDataSetByIndex(1), 1), 0.001f);
        assertEquals(2f, lastY(data.getDataSetByIndex(1), 0), 0.001f);

        // Once the activity is destroyed, sampling must stop. A large jump in the total plus two
        // more seconds still leave the newest download point at 4 in the data object taken before
        // destroy.
        controller.destroy();
        ShadowTrafficStats.setTotalRxBytes(20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4f, lastY(data.getDataSetByIndex(0), 0), 0.001f);
    }
}

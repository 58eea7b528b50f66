package com.galvenix.dnschanger.activities;

import app.databinding.ChartStatsBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.helper.ThemeResolver;
import com.galvenix.dnschanger.helper.TrafficCallback;
import com.galvenix.dnschanger.helper.TrafficMonitor;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;
import com.galvenix.dnschanger.utils.DnsLogger;
import com.galvenix.dnschanger.utils.NetworkUtils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.i_2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import storage.IpStore;

public class NetworkInfoActivity extends BaseNetworkActivity {

    ChartStatsBinding binding;
    private static final int MAX_SAMPLES = 70; // Number of samples to display on the chart

    private static final int MAX_SPEED_AXIS = 150; // Maximum visible speed in KB/s

    private String downloadFormat;
    private String uploadFormat;

    private IpStore ipStore;

    private final TrafficMonitor trafficPoller = new TrafficMonitor();
    private final TrafficCallback trafficListener = this::updateSpeedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Always call super first
        binding = ChartStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithBack(binding.header.getRoot(), getString(R.string.network_information_top_bar_tittle));

        // The server name is shown only while the VPN is running. A null selected server shows
        // "unavailable" instead.
        boolean isVpnRunning = DnsManager.getInstance().isRunning(this);
        binding.valueSeven.setText(isVpnRunning ? R.string.connected : R.string.disconnected);

        String serverValue = getString(R.string.none);
        if (isVpnRunning) {
            DnsServer current = AppPreferences.getInstance(this).getSelectedServer();
            serverValue = current != null ? current.getServerName() : getString(R.string.unavailable);
        }

        this.downloadFormat = getString(R.string.download_number_with_icon_format);
        this.uploadFormat = getString(R.string.upload_number_with_icon_format);

        binding.valueTwo.setText(serverValue);
        binding.valueOne.setText(NetworkUtils.getIpAddress(this));
        binding.valueFive.setText(NetworkUtils.getDnsAddress(this));
        this.ipStore = new IpStore(this);

        loadNetworkDetails();
        setupChart();

        // Polling starts 500 ms after onCreate. Samples reach updateSpeedViews through
        // trafficListener, and onDestroy stops the poller.
        new Handler(Looper.getMainLooper())
                .postDelayed(this::startPolling, 500L);

        // The Wi-Fi icon is used only when Wi-Fi is connected. Every other case gets the
        // no_network icon.
        if (NetworkUtils.isNetworkUnavailable(this)) {
            binding.iconTwo.setImageResource(R.drawable.no_network);

        } else if (NetworkUtils.isWifiConnected(this)) {
            binding.iconTwo.setImageResource(R.drawable.no_connected_wifi);

        } else {
            binding.iconTwo.setImageResource(R.drawable.no_network);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        trafficPoller.stop();
    }

    @Override
    public void onNetworkChanged(boolean isConnectionOk) {
    }

    private void setupChart() {
        binding.chart.getDescription().g(false);
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setTouchEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setBackgroundColor(Color.TRANSPARENT);

        binding.chart.getAxisLeft().g(false); // Hide left Y-axis
        binding.chart.getAxisRight().g(false); // Hide right Y-axis
        binding.chart.getXAxis().g0(false);
        binding.chart.getXAxis().g(false);

        binding.chart.getXAxis().h0(false);

        // Adjust offsets (margins) to maximize chart space
        binding.chart.L0(10f, 0f, 10f, 0f);

        binding.chart.getAxisLeft().e0(1f); // Set granularity to 1

        // Download must be added before upload; appendChartSample looks the sets up by the indices
        // in DataSets.
        i_2 data = new LineData();
        LineDataSet downloadDataSet = createTrafficDataSet(true);
        data.a(downloadDataSet);
        LineDataSet uploadDataSet = createTrafficDataSet(false);
        data.a(uploadDataSet);
        binding.chart.setData(data);

        // Disable the legend
        binding.chart.getLegend().g(false);

        // Set maximum visible entries
        binding.chart.setVisibleXRangeMaximum(MAX_SAMPLES);

        // Set Y-axis visible range
        binding.chart.P0(MAX_SPEED_AXIS, YAxis.AxisDependency.LEFT);

        // Prefill data sets with zero samples
        a0.f_2 dlSet = (a0.f_2) data.k(0);
        a0.f_2 ulSet = (a0.f_2) data.k(1);
        // Prefill with MAX_SAMPLES zero points so the chart starts at full width instead of
        // growing from a single point. Each set already holds one entry from createTrafficDataSet
        // before this loop.
        for (int i = 0; i < MAX_SAMPLES; i++) {
            data.b(new Entry(dlSet.U(), 0f), 0);
            data.b(new Entry(ulSet.U(), 0f), 1);
        }
        data.E();
        binding.chart.O();
        binding.chart.invalidate();
    }

    private void loadNetworkDetails() {
        // Placeholder shown until fetchPublicIp posts a result.
        binding.valueSix.setText(R.string.loading);
        binding.valueFour.setText(NetworkUtils.getNetworkName(this));
        if (NetworkUtils.isWifiConnected(this)) {
            binding.iconOne.setImageResource(R.drawable.wireless_phone_icon);
        } else {
            binding.iconOne.setImageResource(R.drawable.ethernet_phone_icon);
        }
        // The HTTPS request runs off the main thread. All view updates from it are posted back
        // with runOnUiThread.
        new Thread(this::fetchPublicIp).start();
    }

    private LineDataSet createTrafficDataSet(boolean isDownload) {
        ArrayList<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0f, 0f));
        LineDataSet dataSet;
        int color;
        if (isDownload) {
            color = ThemeResolver.getInstance().getDownloadColor(this);
            dataSet = new LineDataSet(entries, "Download");
        } else {
            color = ThemeResolver.getInstance().getUploadColor(this);
            dataSet = new LineDataSet(entries, "Upload");

        }
        dataSet.b(YAxis.AxisDependency.LEFT);
        dataSet.I0(color);
        dataSet.q1(1.5f); // Line width
        dataSet.q(Color.WHITE);
        dataSet.H1(false);
        dataSet.T(false);
        dataSet.o1(color);
        dataSet.l0(true);
        dataSet.G1(false); // Do not draw circles at data points
        dataSet.n1(50); // Fill transparency: 0 (fully transparent) to 255 (opaque)
        dataSet.J1(LineDataSet.Mode.CUBIC_BEZIER); // Smooth curved lines
        return dataSet;
    }

    /**
     * Both speeds arrive in bytes per second. noOfConnections is not shown here.
     */
    private void updateSpeedViews(final float downloadSpeedBytes, final float uploadSpeedBytes, int noOfConnections) {
        DnsLogger.logTagged("DNS Changer", String.valueOf(downloadSpeedBytes));
        String downloadSpeedFormatted = AppUtils.formatBytesPerSecond(downloadSpeedBytes);
        String uploadSpeedFormatted = AppUtils.formatBytesPerSecond(uploadSpeedBytes);
        appendChartSample(downloadSpeedBytes, uploadSpeedBytes, downloadSpeedFormatted, uploadSpeedFormatted);
    }

    private void setIpText(String ip) {
        binding.valueSix.setText(ip);
    }

    private void showIpUnavailable() {
        binding.valueSix.setText(R.string.unavailable);
    }

    private void showIpUnknown() {
        binding.valueSix.setText(R.string.unavailable);
    }


    /**
     * Only the first line of the response is read. A null or empty line shows "unavailable", and
     * so does any exception. Only a non-empty address is saved to ipStore.
     */
    private void fetchPublicIp() {
        try {
            URL url = new URL("https://api.ipify.org");
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String ipAddress = in.readLine();
            if (!TextUtils.isEmpty(ipAddress)) {
                ipStore.saveIp(ipAddress);
                runOnUiThread(() -> setIpText(ipAddress));
            } else {
                runOnUiThread(this::showIpUnavailable);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(this::showIpUnknown);
        }
    }

    private void startPolling() {
            trafficPoller.start(trafficListener);
    }

    private void appendChartSample(float downloadBytesPerSecond, float uploadBytesPerSecond, String dnSString, String upSString) {
        // The chart works in KB/s while the text views show the formatted byte rate. For example,
        // 153600 bytes/s becomes 150 KB/s, the top of the visible axis set by MAX_SPEED_AXIS.
        float downloadKBPerSecond = downloadBytesPerSecond / 1024f;
        float uploadKBPerSecond = uploadBytesPerSecond / 1024f;

        // Update corresponding TextViews
        binding.valueThree.setText(String.format(downloadFormat, dnSString));
        binding.valueEight.setText(String.format(uploadFormat, upSString));

        // Update chart data
        LineData data = (LineData) binding.chart.getData();
        // These indices must match the order used in setupChart, where the download set is added
        // first (0) and the upload set second (1).
        a0.f_2 downloadSet = (a0.f_2) data.k(DataSets.DATA_SET_DOWNLOAD);
        a0.f_2 uploadSet = (a0.f_2) data.k(DataSets.DATA_SET_UPLOAD);

        // Remove the first entry and shift the rest left if we exceed the maximum number of samples
        if (downloadSet.U() > MAX_SAMPLES) {
            downloadSet.S(0);
            // Every remaining entry's x value is lowered by 1 so the window keeps starting at the
            // left edge instead of drifting right.
            for (int i = 0; i < downloadSet.U(); i++) {
                Entry entry = downloadSet.u(i);
                entry.j(entry.i() - 1f);
            }
        }
        if (uploadSet.U() > MAX_SAMPLES) {
            uploadSet.S(0);
            for (int i = 0; i < uploadSet.U(); i++) {
                Entry entry = uploadSet.u(i);
                entry.j(entry.i() - 1f);
            }
        }
        // The x value of the new sample is read after any trimming above, so it follows straight
        // on from the last remaining entry.
        data.b(new Entry(downloadSet.U(), downloadKBPerSecond), DataSets.DATA_SET_DOWNLOAD);
        data.b(new Entry(uploadSet.U(), uploadKBPerSecond), DataSets.DATA_SET_UPLOAD);
        data.E();
        binding.chart.O();
        binding.chart.invalidate();
        // Applied again after every sample so the visible Y range stays at MAX_SPEED_AXIS as data
        // changes.
        binding.chart.P0(MAX_SPEED_AXIS, YAxis.AxisDependency.LEFT);
    }


    /**
     * Indices of the chart data sets, in the order setupChart adds them.
     */
    private static class DataSets {
        public static final int DATA_SET_DOWNLOAD = 0;
        public static final int DATA_SET_UPLOAD = 1;
    }

}

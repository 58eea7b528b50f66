/*
 * Builds a network status screen that shows VPN state, the current DNS server name, the Wi-Fi IP,
 * system DNS servers, a network description, the public IP and a live download/upload chart.
 * onCreate fills the static views, creates ipStore, starts a background thread that fetches the
 * public IP and posts results back with runOnUiThread, then builds a chart prefilled with zero
 * samples. Traffic polling starts 500 ms later, and each sample flows through trafficListener to
 * updateSpeedViews and appendChartSample, which update the speed labels and slide the chart
 * window. onDestroy stops the poller.
 */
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;

import com.galvenix.dnschanger.data.IpStore;

public class NetworkInfoActivity extends BaseNetworkActivity {

    ChartStatsBinding binding;
    /**
     * Each data set holds its initial (0,0) entry plus this many prefilled samples, so 71 entries
     * with x from 0 to 70, and appendChartSample keeps it at 71.
     */
    private static final int MAX_SAMPLES = 70; // Number of samples to display on the chart

    /**
     * Chart values are stored in KB/s because appendChartSample divides bytes by 1024.
     */
    private static final int MAX_SPEED_AXIS = 150; // Maximum visible speed in KB/s

    private String downloadFormat;
    private String uploadFormat;

    private IpStore ipStore;

    private final TrafficMonitor trafficPoller = new TrafficMonitor();
    /**
     * A single listener instance, created once, is the one handed to TrafficMonitor.start.
     */
    private final TrafficCallback trafficListener = this::updateSpeedViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // Always call super first
        binding = ChartStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbarWithBack(binding.header.getRoot(), getString(R.string.network_information_top_bar_tittle));

        // The VPN state decides both the status text and whether a server name is shown.
        boolean isVpnRunning = DnsManager.getInstance().isServiceRunning(this);
        binding.valueSeven.setText(isVpnRunning ? R.string.connected : R.string.disconnected);

        // The text stays "none" while disconnected, and becomes "unavailable" when connected but
        // no current server is stored.
        String serverValue = getString(R.string.none);
        if (isVpnRunning) {
            DnsServer current = AppPreferences.getInstance(this).getCurrentDnsServer();
            serverValue = current != null ? current.getServerName() : getString(R.string.unavailable);
        }

        // Both patterns are read once and reused for every sample, and each receives the already
        // formatted speed text.
        this.downloadFormat = getString(R.string.download_number_with_icon_format);
        this.uploadFormat = getString(R.string.upload_number_with_icon_format);

        binding.valueTwo.setText(serverValue);
        binding.valueOne.setText(NetworkUtils.getWifiIpAddress(this));
        // Null DNS entries are dropped before joining, and an empty list yields an empty string.
        binding.valueFive.setText(NetworkUtils.getDnsServers(this).stream().filter(Objects::nonNull).collect(Collectors.joining(", ")));
        // ipStore must exist before loadNetworkDetails, because the thread it starts saves the
        // fetched address into ipStore.
        this.ipStore = new IpStore(this);

        loadNetworkDetails();
        setupChart();

        // Polling starts 500 ms after onCreate, unless the screen is destroyed by then. Samples
        // reach updateSpeedViews through trafficListener, and onDestroy stops the poller.
        new Handler(Looper.getMainLooper())
                .postDelayed(this::startPolling, 500L);

        // A Wi-Fi connection gets the Wi-Fi icon, while both no connection and any other
        // connection type show the no-network icon.
        if (!AppUtils.isNetworkConnected(this)) {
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
        // A startPolling still pending after this checks isDestroyed, so polling cannot begin
        // after stop.
        trafficPoller.stop();
    }

    @Override
    public void onNetworkChanged(boolean isConnectionOk) {
    }

    /**
     * Configures a non-interactive chart with hidden axes and legend, two filled curves at fixed
     * indices and a full window of zero samples, so the first real sample appears at the right
     * edge.
     */
    private void setupChart() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setDragEnabled(false);
        binding.chart.setScaleEnabled(false);
        binding.chart.setTouchEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setBackgroundColor(Color.TRANSPARENT);

        binding.chart.getAxisLeft().setEnabled(false); // Hide left Y-axis
        binding.chart.getAxisRight().setEnabled(false); // Hide right Y-axis
        binding.chart.getXAxis().setDrawAxisLine(false);
        binding.chart.getXAxis().setEnabled(false);

        binding.chart.getXAxis().setDrawGridLines(false);

        // Adjust offsets (margins) to maximize chart space
        binding.chart.setViewPortOffsets(10f, 0f, 10f, 0f);

        binding.chart.getAxisLeft().setAxisMinimum(1f);

        LineData data = new LineData();
        // Adding download first and upload second gives the indices 0 and 1 that DataSets names.
        LineDataSet downloadDataSet = createTrafficDataSet(true);
        data.addDataSet(downloadDataSet);
        LineDataSet uploadDataSet = createTrafficDataSet(false);
        data.addDataSet(uploadDataSet);
        binding.chart.setData(data);

        // Disable the legend
        binding.chart.getLegend().setEnabled(false);

        // Set maximum visible entries
        binding.chart.setVisibleXRangeMaximum(MAX_SAMPLES);

        // Set Y-axis visible range
        binding.chart.setVisibleYRangeMaximum(MAX_SPEED_AXIS, YAxis.AxisDependency.LEFT);

        // Prefill data sets with zero samples
        ILineDataSet dlSet = data.getDataSetByIndex(DataSets.DATA_SET_DOWNLOAD);
        ILineDataSet ulSet = data.getDataSetByIndex(DataSets.DATA_SET_UPLOAD);
        // Each set starts with one entry at x=0, so this loop adds x=1 through x=70 and gives 71
        // entries per set.
        for (int i = 0; i < MAX_SAMPLES; i++) {
            data.addEntry(new Entry(dlSet.getEntryCount(), 0f), DataSets.DATA_SET_DOWNLOAD);
            data.addEntry(new Entry(ulSet.getEntryCount(), 0f), DataSets.DATA_SET_UPLOAD);
        }
        // The data, the chart and the view are refreshed in that order so the prefilled entries
        // are drawn.
        data.notifyDataChanged();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    private void loadNetworkDetails() {
        binding.valueSix.setText(R.string.loading);
        binding.valueFour.setText(NetworkUtils.getNetworkDescription(this));
        if (NetworkUtils.isWifiConnected(this)) {
            binding.iconOne.setImageResource(R.drawable.wireless_phone_icon);
        } else {
            binding.iconOne.setImageResource(R.drawable.ethernet_phone_icon);
        }
        new Thread(this::fetchPublicIp).start();
    }

    /**
     * Creates a set holding one entry at (0,0) in the theme's download or upload color. Its label
     * is never drawn because the legend is disabled.
     */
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
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(color);
        dataSet.setLineWidth(1.5f); // Line width
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setDrawCircles(false); // Do not draw circles at data points
        dataSet.setDrawValues(false);
        dataSet.setFillColor(color);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setFillAlpha(50); // Fill transparency: 0 (fully transparent) to 255 (opaque)
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // Smooth curved lines
        return dataSet;
    }

    /**
     * Receives speeds in bytes per second from TrafficMonitor, formats them with AppUtils for the
     * labels and passes both the raw and the formatted values on to the chart.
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

    /**
     * Used when the response line is null or empty.
     */
    void showIpUnavailable() {
        binding.valueSix.setText(R.string.unavailable);
    }

    /**
     * Used when any exception is thrown during the fetch.
     */
    void showIpUnknown() {
        binding.valueSix.setText(R.string.unavailable);
    }


    /**
     * Only the first line of the response is read. A null or empty line shows "unavailable", and
     * so does any exception. Only a non-empty address is saved to ipStore. The reader is closed
     * and the connection released after the read.
     */
    void fetchPublicIp() {
        try {
            // Runs on the thread started by loadNetworkDetails, which is why every view update
            // goes through runOnUiThread.
            URL url = new URL("https://api.ipify.org");
            HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            String ipAddress;
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()))) {
                ipAddress = in.readLine();
            } finally {
                // Placed in finally, so the connection is released even when reading throws and
                // the outer catch takes over.
                con.disconnect();
            }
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

    void startPolling() {
        // If the screen was destroyed during the 500 ms delay, the poller is never started.
        if (!isDestroyed())
            trafficPoller.start(trafficListener);
    }

    /**
     * Updates both speed labels and slides the chart window by one sample. For example, 153600 B/s
     * becomes 150 KB/s, which is the top of the visible Y range.
     */
    private void appendChartSample(float downloadBytesPerSecond, float uploadBytesPerSecond, String downloadText, String uploadText) {
        float downloadKBPerSecond = downloadBytesPerSecond / 1024f;
        float uploadKBPerSecond = uploadBytesPerSecond / 1024f;

        // Update corresponding TextViews
        binding.valueThree.setText(String.format(downloadFormat, downloadText));
        binding.valueEight.setText(String.format(uploadFormat, uploadText));

        // Update chart data
        LineData data = binding.chart.getData();
        ILineDataSet downloadSet = data.getDataSetByIndex(DataSets.DATA_SET_DOWNLOAD);
        ILineDataSet uploadSet = data.getDataSetByIndex(DataSets.DATA_SET_UPLOAD);

        // Remove the first entry and shift the rest left if we exceed the maximum number of samples
        if (downloadSet.getEntryCount() > MAX_SAMPLES) {
            downloadSet.removeEntry(0);
            for (int i = 0; i < downloadSet.getEntryCount(); i++) {
                Entry entry = downloadSet.getEntryForIndex(i);
                entry.setX(entry.getX() - 1f);
            }
        }
        if (uploadSet.getEntryCount() > MAX_SAMPLES) {
            uploadSet.removeEntry(0);
            for (int i = 0; i < uploadSet.getEntryCount(); i++) {
                Entry entry = uploadSet.getEntryForIndex(i);
                entry.setX(entry.getX() - 1f);
            }
        }
        // The new x equals the entry count, 70 after the shift, so the newest sample always lands
        // at the right edge and the count returns to 71.
        data.addEntry(new Entry(downloadSet.getEntryCount(), downloadKBPerSecond), DataSets.DATA_SET_DOWNLOAD);
        data.addEntry(new Entry(uploadSet.getEntryCount(), uploadKBPerSecond), DataSets.DATA_SET_UPLOAD);
        data.notifyDataChanged();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
        // The visible Y range is applied again after every data update so the chart stays capped
        // at 150 KB/s.
        binding.chart.setVisibleYRangeMaximum(MAX_SPEED_AXIS, YAxis.AxisDependency.LEFT);
    }


    /**
     * These indices must match the order in which setupChart adds the data sets.
     */
    private static class DataSets {
        public static final int DATA_SET_DOWNLOAD = 0;
        public static final int DATA_SET_UPLOAD = 1;
    }

}

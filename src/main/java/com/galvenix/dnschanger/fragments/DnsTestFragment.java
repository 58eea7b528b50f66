/*
 * Measures the ping latency of every DNS server the fragment loads and shows the servers in a list
 * with their times. A tap on the header plays two view animations and then starts the scan, while
 * the floating button starts a new scan at once; both check the network and the access preferences
 * first. startScan picks measureServersSlow or measureServersQuick, which run on a new thread,
 * merge the custom servers with the activity's list, and post one progress step per server plus a
 * final step to the UI thread. The worker and the UI steps share servers, progress and
 * serverCount, and the final step hands servers to the adapter and reveals the list once the bar
 * reaches its maximum.
 */
package com.galvenix.dnschanger.fragments;

import app.databinding.FabListBinding;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.adapters.LatencyServerAdapter;
import com.galvenix.dnschanger.dialogs.ConfirmationDialog;
import com.galvenix.dnschanger.helper.AppPreferences;
import com.galvenix.dnschanger.helper.DnsManager;
import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.galvenix.dnschanger.data.CustomDnsLoader;

import java.util.ArrayList;

public class DnsTestFragment extends BaseFragment {

    // Marks a server without a secondary DNS address
    private static final float NO_SECOND_TIME = -0.1f;

    private LatencyServerAdapter adapter;
    /**
     * startAnim hides the header, then restartAnim plays on the overlay, and the end of
     * restartAnim starts the scan.
     */
    private Animation startAnim;
    private Animation restartAnim;
    /**
     * Filled by the scan thread as each server is measured and cleared by startScan; the finish
     * step passes it to the adapter.
     */
    private final ArrayList<DnsServer> servers = new ArrayList<>();
    /**
     * Counter value on the 0..100 scale shown in titleText; each step advances it and startScan
     * resets it to 0.
     */
    private int progress;
    // The number of servers the running scan measures; each progress step is one share of it.
    private int serverCount;
    private FabListBinding binding;

    public DnsTestFragment() {
        super();
    }

    /**
     * Counts titleText from start to end over duration milliseconds; each animation frame writes
     * the current integer through updateCounterText.
     */
    private void animateCounter(int start, int end, int duration) {
        ValueAnimator animCounter = ValueAnimator.ofInt(start, end);
        animCounter.setDuration(duration);
        animCounter.addUpdateListener(valueAnimator -> updateCounterText(valueAnimator));
        animCounter.start();
    }

    /**
     * Each call starts a fresh thread; the measuring method posts all its view work back through
     * runOnUiThread.
     */
    private void startQuickScanThread() {
        new Thread(this::measureServersQuick).start();
    }

    private void startSlowScanThread() {
        new Thread(this::measureServersSlow).start();
    }

    /**
     * Runs on the UI thread because it touches views; it resets the result list, the counter and,
     * through setProgressVisible, the bar before the worker starts, so every step begins from
     * zero.
     */
    private void startScan () {
        servers.clear();
        binding.listView.scrollToPosition(0);

        binding.titleText.setText("0");
        setProgressVisible(true);
        setInfoVisible(true);
        setListVisible(false);
        setFooterVisible(true);

        progress = 0;

        // The deep-speed preference runs measureServersSlow (two pings per address) and the other
        // setting runs measureServersQuick.
        if (AppPreferences.getInstance(activity).isDeepSpeedTest()) {
            startSlowScanThread();
        } else {
            startQuickScanThread();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FabListBinding.inflate(inflater);

        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        binding.listView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(200L);
        binding.listView.setItemAnimator(itemAnimator);

        // Both animations are loaded here, before any click, because playStartAnimation and
        // playRestartAnimation use them.
        startAnim = AnimationUtils.loadAnimation(activity, R.anim.header_exit);
        restartAnim = AnimationUtils.loadAnimation(activity, R.anim.progress_enter);

        binding.headerLayout.setOnClickListener(this::onStartClick);

        // The bar runs on a 0..1000 scale, ten times the counter's range, so per-server steps keep
        // more precision: with 8 servers each bar step is 1000 / 8 = 125.
        binding.loadingBar.setMax(1000);
        binding.loadingBar.setProgress(0);

        binding.fabButton.hide();
        binding.fabButton.setOnClickListener(this::onScanClick);

        binding.subtitleText.setVisibility(View.GONE);

        // Starting state: only the start header and the info frame show; progress, list, footer
        // and the floating button stay hidden.
        setStartButtonVisible(true);
        setInfoVisible(true);
        setListVisible(false);
        setProgressVisible(false);
        setFooterVisible(false);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.refreshSelected(activity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.hideKeyboard(activity, binding.listView);

        // Created here rather than in onCreateView, so any code that runs before onViewCreated
        // sees a null adapter. onResume guards against that.
        adapter = new LatencyServerAdapter(activity) {
            @Override
            public void onExpanded(int index) {
                // Scrolls so the row that was just expanded is brought into view.
                binding.listView.smoothScrollToPosition(index);
            }

            @Override
            public void onSelectClick(int pos) {
                // Makes the tapped server the current DNS unless it already is, then switches to
                // the home screen and restarts the DNS service if it is running.
                if (!isSelected(adapter.getServer(pos))) {
                    AppPreferences.getInstance(activity).setCurrentDnsServer(adapter.getServer(pos));
                }

                activity.applyTabSelection(R.id.tab_home, true);
                activity.notifyHomeListener();
                DnsManager.getInstance().restartIfRunning(activity);
            }
        };

        binding.listView.setAdapter(adapter);
    }

    /**
     * The floating button is shown and hidden together with the list, so a rescan is only offered
     * while results are visible.
     */
    private void setListVisible(boolean show) {
        if (show) {
            binding.listView.setVisibility(View.VISIBLE);
            binding.fabButton.show();
        } else {
            binding.listView.setVisibility(View.GONE);
            binding.fabButton.hide();
        }
    }

    private void setFooterVisible(boolean show) {
        if (show) {
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    private void setStartButtonVisible(boolean show) {
        if (show) {
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    private void setInfoVisible(boolean show) {
        if (show) {
            binding.contentFrame.setVisibility(View.VISIBLE);
        } else {
            binding.contentFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the progress frame also resets the bar to 0 and the counter text to "0"; hiding it
     * leaves both values as they are.
     */
    private void setProgressVisible(boolean show) {
        if (show) {
            binding.loadingBar.setProgress(0);
            binding.titleText.setText("0");
            binding.emptyFrame.setVisibility(View.VISIBLE);
        } else {
            binding.emptyFrame.setVisibility(View.GONE);
        }
    }

    private void showPermissionDialog() {
        // Returns before the dialog is built when the fragment is not alive, since the dialog
        // needs the activity and getString.
        if (!AppUtils.isFragmentAlive(this)) {
            return;
        }
        ConfirmationDialog dialog = new ConfirmationDialog(activity, R.string.title_speed_test,
                getString(R.string.dialog_message),
                R.string.allow,
                R.string.cancel,
                true, 0) {
            @Override
            public void onConfirm() {
                activity.openUpgradeScreen();
            }
        };
        dialog.show();
    }

    /**
     * Second stage after the header exit: shows the progress and info frames, and starts the scan
     * only when restartAnim ends on the overlay.
     */
    private void playRestartAnimation() {
        setProgressVisible(true);
        setInfoVisible(true);
        restartAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                startScan();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        binding.overlayLayout.startAnimation(restartAnim);
    }

    /**
     * First stage of the start sequence; the header is hidden only when its exit animation ends,
     * and the overlay animation follows.
     */
    private void playStartAnimation() {
        startAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                setStartButtonVisible(false);
                playRestartAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

        });
        binding.headerLayout.startAnimation(startAnim);
    }

    /**
     * Without a network only a toast shows. With access the animated sequence starts; otherwise,
     * when consumeFreeSpeedTest returns true the permission dialog shows and no scan starts, and
     * when it returns false the sequence starts anyway. notifyStatusChange runs in every connected
     * branch.
     */
    void onStartClick(View view) {
        if (AppUtils.isNetworkConnected(activity)) {
            if (AppPreferences.getInstance(activity).hasAccess()) {
                playStartAnimation();
            } else if (AppPreferences.getInstance(activity).consumeFreeSpeedTest()) {
                showPermissionDialog();
            } else {
                playStartAnimation();
            }
            notifyStatusChange();
        } else {
            AppUtils.showLongToast(activity, getString(R.string.no_network));
        }
    }

    /**
     * Same checks as onStartClick, but skips the animations and calls startScan directly; the
     * floating button that calls it only shows alongside the results.
     */
    void onScanClick(View view) {
        if (AppUtils.isNetworkConnected(activity)) {
            if (AppPreferences.getInstance(activity).hasAccess()) {
                startScan();
            } else if (AppPreferences.getInstance(activity).consumeFreeSpeedTest()) {
                showPermissionDialog();
            } else {
                startScan();
            }
            notifyStatusChange();
        } else {
            AppUtils.showLongToast(activity, getString(R.string.no_network_scan));
        }
    }

    void updateCounterText(ValueAnimator valueAnimator) {
        binding.titleText.setText(valueAnimator.getAnimatedValue().toString());
    }

    /**
     * Animates the bar's progress property at a linear pace from its current value to value; the
     * animator is returned already started so a caller can attach an end listener.
     */
    private ObjectAnimator animateProgressTo(int value, int duration) {
        ObjectAnimator animation = ObjectAnimator.ofInt(binding.loadingBar, "progress",
                binding.loadingBar.getProgress(), value);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
        return animation;
    }

    void measureServersSlow() {

        DnsManager dnsManager = DnsManager.getInstance();

        // Custom servers come first, then the activity's list; serverCount is set here on the
        // worker thread before the first step is posted, so stepSlowProgress divides by the full
        // count.
        ArrayList<DnsServer> localServers = new CustomDnsLoader(activity).getAll();
        ArrayList<DnsServer> serverList = new ArrayList<>();
        serverList.addAll(localServers);
        serverList.addAll(activity.getServerList());
        serverCount = serverList.size();

        // Runs off the UI thread. Each iteration posts one progress step before its blocking ping,
        // so the bar moves while the server is measured. The step divides by the count of all
        // measured servers, the locally loaded ones included.
        for (final DnsServer s : serverList) {
            activity.runOnUiThread(this::stepSlowProgress);
            // Averages two pings per address; the call blocks the worker thread until it returns.
            float time = dnsManager.measurePingAverage(s.getDns1(), 2);
            float time2 = NO_SECOND_TIME;

            if (!TextUtils.isEmpty(s.getDns2())) {
                time2 = dnsManager.measurePingAverage(s.getDns2(), 2);
            }

            // Any time at or above Float.MAX_VALUE, or a negative primary time, gives the server
            // Float.MAX_VALUE; the -0.1 marker for a missing second address passes this check.
            // Example: times 20 and 30 give 25, and 20 with no second address gives 20.
            if (!(time < Float.MAX_VALUE && time2 < Float.MAX_VALUE && time >= 0.0F)) {
                s.setTime(Float.MAX_VALUE);
            } else {
                if (time2 != NO_SECOND_TIME) {
                    s.setTime((time + time2) / 2.0f);
                } else {
                    s.setTime(time);
                }
            }
            // Results are appended in measuring order, and this list is what the adapter receives.
            servers.add(s);
        }

        // Posted after the loop, so it runs on the UI thread after every step posted before it.
        // With no servers no step is posted, so a serverCount of zero is never divided by.
        activity.runOnUiThread(this::finishSlowScanStep);
    }

    // Advances the counter and the progress bar by one server's share
    void stepSlowProgress () {
        // Integer step of 100 / serverCount minus one: with 8 servers each step adds 11, so the
        // counter reaches 88 after the loop and the finish step animates the rest to 100.
        int nextProgress = progress + (100 / serverCount) - 1;
        animateCounter(progress, nextProgress, 2600);
        progress = nextProgress;

        // The target builds on the bar's current value, which may still be partway through the
        // previous step's animation.
        nextProgress = binding.loadingBar.getProgress() +
                (binding.loadingBar.getMax() / serverCount);
        animateProgressTo(nextProgress, 3000);
    }

    void finishSlowScanStep () {
        // Results reach the adapter before the list is revealed.
        adapter.setServers(servers);

        // If the bar has not reached its maximum, the counter and bar animate to their ends and
        // ProgressFinishedListener reveals the list when the bar finishes; otherwise the list is
        // revealed at once.
        if (binding.loadingBar.getProgress() != binding.loadingBar.getMax()) {
            animateCounter(progress, 100, 2600);
            animateProgressTo(binding.loadingBar.getMax(), 3000).addListener(new ProgressFinishedListener(this));
        } else {
            setProgressVisible(false);
            setInfoVisible(false);
            setStartButtonVisible(false);
            setListVisible(true);
        }
    }

    void measureServersQuick() {

        DnsManager dnsManager = DnsManager.getInstance();

        ArrayList<DnsServer> localServers = new CustomDnsLoader(activity).getAll();
        ArrayList<DnsServer> serverList = new ArrayList<>();
        serverList.addAll(localServers);
        serverList.addAll(activity.getServerList());
        serverCount = serverList.size();

        // Same loop as measureServersSlow, but with a single ping per address and shorter step
        // animations.
        for (final DnsServer s : serverList) {
            activity.runOnUiThread(this::stepQuickProgress);
            float time = dnsManager.measurePingAverage(s.getDns1(), 1);
            float time2 = NO_SECOND_TIME;

            if (!TextUtils.isEmpty(s.getDns2())) {
                time2 = dnsManager.measurePingAverage(s.getDns2(), 1);
            }

            if (!(time < Float.MAX_VALUE && time2 < Float.MAX_VALUE && time >= 0.0F)) {
                s.setTime(Float.MAX_VALUE);
            } else {
                if (time2 != NO_SECOND_TIME) {
                    s.setTime((time + time2) / 2.0f);
                } else {
                    s.setTime(time);
                }
            }
            servers.add(s);
        }
        activity.runOnUiThread(this::finishQuickScanStep);
    }

    /**
     * Same arithmetic as stepSlowProgress, with 500 ms animations for both the counter and the
     * bar.
     */
    void stepQuickProgress () {
        int nextProgress = progress + (100 / serverCount) - 1;
        animateCounter(progress, nextProgress, 500);
        progress = nextProgress;

        nextProgress = binding.loadingBar.getProgress() +
                (binding.loadingBar.getMax() / serverCount);
        animateProgressTo(nextProgress, 500);
    }

    void finishQuickScanStep () {
        adapter.setServers(servers);

        if (binding.loadingBar.getProgress() != binding.loadingBar.getMax()) {
            animateCounter(progress, 100, 1200);
            // Shorter closing animations than the slow path; ScanFinishedListener performs the
            // same reveal as ProgressFinishedListener.
            animateProgressTo(binding.loadingBar.getMax(), 1500).addListener(new ScanFinishedListener(this));
        } else {
            setProgressVisible(false);
            setInfoVisible(false);
            setStartButtonVisible(false);
            setListVisible(true);
        }
    }

    /**
     * Static listener that keeps the fragment in a field; when the final bar animation ends it
     * replaces the progress frame, info frame and header with the result list and floating button.
     */
    public static class ScanFinishedListener implements Animator.AnimatorListener {

        final DnsTestFragment fragment;

        public ScanFinishedListener(DnsTestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animator animator) {}

        @Override
        public void onAnimationEnd(Animator animator) {
            fragment.setProgressVisible(false);
            fragment.setInfoVisible(false);
            fragment.setStartButtonVisible(false);
            fragment.setListVisible(true);
        }

        @Override
        public void onAnimationCancel(Animator animator) {}

        @Override
        public void onAnimationRepeat(Animator animator) {}
    }

    /**
     * Performs the same reveal as ScanFinishedListener and is attached by finishSlowScanStep; its
     * start, cancel and repeat callbacks do nothing.
     */
    public static class ProgressFinishedListener implements Animator.AnimatorListener {

        final DnsTestFragment fragment;

        public ProgressFinishedListener(DnsTestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            fragment.setProgressVisible(false);
            fragment.setInfoVisible(false);
            fragment.setStartButtonVisible(false);
            fragment.setListVisible(true);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}

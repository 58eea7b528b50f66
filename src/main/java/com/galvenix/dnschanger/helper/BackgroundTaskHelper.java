/*
 * Runs one DNS lookup at a time on a new worker thread and relays its outcome back to the thread
 * that created the helper. If the network is offline, startCheck can report that straight to the
 * listener; otherwise it records the task in pendingCheck and starts a thread whose runCheck
 * launches it with a ResultForwarder. The forwarder wraps each event in a message object and posts
 * it through handler. The handler's MessageCallback passes it to processMessage, which calls that
 * object's deliver on the handler's thread. cancel stops and clears pendingCheck, which also keeps
 * a check that has not started yet from running.
 */
package com.galvenix.dnschanger.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.galvenix.dnschanger.models.DnsServer;
import com.galvenix.dnschanger.utils.AppUtils;

import java.util.ArrayList;

public class BackgroundTaskHelper {
    /**
     * The Handler(Callback) constructor binds to the Looper of the thread running create(), so
     * that thread must have a Looper, and it receives every listener call made through postResult.
     */
    private final Handler handler = new Handler(new MessageCallback());
    /**
     * Volatile because it is written on the caller's thread and read by the worker thread in
     * runCheck.
     */
    private volatile DnsLookupTask pendingCheck;

    private BackgroundTaskHelper() {

    }

    /**
     * Entry point used by MessageCallback, which has no reference to a helper instance.
     */
    public static boolean handleMessageStatic(Message m) {
        return processMessage(m);
    }

    private void runCheck(DnsLookupTask check,Context context, String dnsHostOrIp, ResultListener resultListener) {
        // A check cancelled before this worker thread got to it is not started.
        if (check != pendingCheck) return;
        check.start(context,dnsHostOrIp,new ResultForwarder(this, resultListener));
    }

    private static boolean processMessage(Message m) {
        if (m != null) {
            Object obj = m.obj;
            if (obj instanceof ResultMessage) {
                ((ResultMessage) obj).deliver();
            } else if (obj instanceof ProgressMessage) {
                ((ProgressMessage) obj).deliver();
            } else if (obj instanceof CountMessage) {
                ((CountMessage) obj).deliver();
            } else if (obj instanceof ListMessage) {
                ((ListMessage) obj).deliver();
            } else if (obj instanceof ErrorMessage) {
                ((ErrorMessage) obj).deliver();
            }
        }
        // Returns true for every message, including null or unknown payloads, so the Handler
        // treats each one as handled.
        return true;
    }

    public static BackgroundTaskHelper create() {
        return new BackgroundTaskHelper();
    }

    public void startCheck(Context context, String dnsHostOrIp, DnsServer dnsServer, ResultListener resultListener, boolean checkConnectivity) {
        // With checkConnectivity false the network is not checked and the lookup always starts.
        boolean networkOffline = checkConnectivity && reportOffline(context, dnsHostOrIp, resultListener);
        if (!networkOffline) {
            // The check is set here, on the caller's thread, so a cancel() right after finds it.
            DnsLookupTask check = new DnsLookupTask(dnsServer);
            pendingCheck = check;
            new Thread(() -> runCheck(check, context, dnsHostOrIp, resultListener)).start();
        }
    }

    /**
     * Stays false until the worker thread has started pendingCheck, even after startCheck
     * returned.
     */
    public boolean isRunning() {
        return pendingCheck != null && pendingCheck.isRunning();
    }

    public boolean reportOffline(Context context, String dnsHostOrIp, ResultListener resultListener) {
        // Network is not available
        if (!AppUtils.isNetworkConnected(context)) {
            // Offline reports run synchronously on the caller's thread, not through the handler:
            // first the validation error with code 3, then onStart.
            resultListener.onValidationError(3, dnsHostOrIp);
            resultListener.onStart();
            return true;
        }
        return false;
    }

    public void postResult(Object result) {
        Message m = new Message();
        m.obj = result;
        handler.sendMessage(m);
    }

    /**
     * Clearing the field after stop means a worker thread that has not yet reached runCheck finds
     * a different task and skips its own.
     */
    public void cancel() {
        if (pendingCheck != null) {
            pendingCheck.stop();
        }
        pendingCheck = null;
    }

    // Messages delivered through the handler
    public static class ResultMessage {
        Object result;
        ResultListener listener;

        public ResultMessage(Object result, ResultListener listener) {
            this.result = result;
            this.listener = listener;
        }

        public void deliver() {
            if (listener != null) {
                // A null result is the start signal: ResultForwarder.onStart posts a ResultMessage
                // holding null, which arrives here as onStart.
                if (result != null) {
                    listener.onResult(result);
                } else {
                    listener.onStart();
                }
            }
        }
    }

    public static class ProgressMessage {
        int progress;
        ResultListener listener;

        public ProgressMessage(ResultListener listener) {
            this.listener = listener;
        }

        public void deliver() {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    public static class CountMessage {
        int count;
        ResultListener listener;

        public CountMessage(ResultListener listener) {
            this.listener = listener;
        }

        public void deliver() {
            if (listener != null) {
                listener.onCount(count);
            }
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class ListMessage {
        PayloadMarker marker;
        ArrayList<Object> items;

        public ListMessage(ArrayList<Object> items, PayloadMarker marker) {
            this.items = items;
        }

        public void deliver() {


        }

    }

    public static class ErrorMessage {
        int error;
        ResultListener listener;

        public ErrorMessage(ResultListener listener) {
            this.listener = listener;
        }

        public void deliver() {
            if (listener != null) {
                listener.onError(error);
            }
        }

        public void setError(int error) {
            this.error = error;
        }
    }
}

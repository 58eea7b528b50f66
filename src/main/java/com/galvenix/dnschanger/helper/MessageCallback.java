/*
 * Routes every Handler message to BackgroundTaskHelper's static dispatcher, which calls deliver on
 * the payload.
 */
package com.galvenix.dnschanger.helper;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message m) {
        return BackgroundTaskHelper.handleMessageStatic(m);
    }
}

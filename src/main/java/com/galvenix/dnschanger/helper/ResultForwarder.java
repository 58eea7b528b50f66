/*
 * Turns lookup events from a worker thread into BackgroundTaskHelper messages so the wrapped
 * listener is called on the owner's handler thread. Start, result and validation-error events are
 * forwarded as ResultMessage objects.
 */
package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsRecord;

public class ResultForwarder implements ResultListener {
    final ResultListener listener;
    final BackgroundTaskHelper owner;
    public ResultForwarder(BackgroundTaskHelper owner, ResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        // A null result is what ResultMessage.deliver turns back into onStart.
        owner.postResult(new BackgroundTaskHelper.ResultMessage(null, listener));
    }

    @Override
    public void onProgress(int increment) {

    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onResult(Object result) {
        // Any result that is not a DnsRecord throws ClassCastException here, on the calling
        // thread.
        forwardResult((DnsRecord) result);
    }

    @Override
    public void onValidationError(int errorCode, String dnsHostOrIp) {
        // Validation errors travel as an error header record carrying the code, so the listener
        // receives them through onResult.
        DnsRecord record = new DnsRecord();
        record.setType(DnsRecord.TYPE_HEADER_RECORD_ERROR);
        record.setErrorType(errorCode);
        DnsRecord.setEnteredIpOrHost(dnsHostOrIp);
        owner.postResult(new BackgroundTaskHelper.ResultMessage(record, listener));
    }

    public void forwardResult(DnsRecord loadedRecord) {
        owner.postResult(new BackgroundTaskHelper.ResultMessage(loadedRecord, listener));
    }

    @Override
    public void onError(int errorCode) {

    }
}

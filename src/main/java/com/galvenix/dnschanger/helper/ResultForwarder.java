package com.galvenix.dnschanger.helper;

import com.galvenix.dnschanger.models.DnsRecord;

/**
 * Runs on the worker thread and turns each result into a ResultMessage, so the wrapped listener is
 * called on the handler's thread.
 */
public class ResultForwarder implements ResultListener {
    final ResultListener listener;
    final BackgroundTaskHelper owner;
    public ResultForwarder(BackgroundTaskHelper owner, ResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        BackgroundTaskHelper.ResultMessage rm = new BackgroundTaskHelper.ResultMessage(null, listener);
        owner.postResult(rm);
    }

    @Override
    public void onProgress(int increment) {

    }

    @Override
    public void onCount(int count) {

    }

    @Override
    public void onResult(Object result) {
        // Any result that is not a DnsRecord throws ClassCastException here.
        DnsRecord loadedRecord  = (DnsRecord) result;
        forwardResult(loadedRecord);
    }

    @Override
    public void onValidationError(int errorCode, String dnsHostOrIp) {
        DnsRecord record = new DnsRecord();
        record.setType(3);
        record.setErrorType(errorCode);
        // Static setter, so the entered host is shared by all records rather than kept per record.
        DnsRecord.setEnteredIpOrHost(dnsHostOrIp);
        BackgroundTaskHelper.ResultMessage rm = new BackgroundTaskHelper.ResultMessage(record, listener);
        owner.postResult(rm);
    }

    public void forwardResult(DnsRecord loadedRecord) {
        BackgroundTaskHelper.ResultMessage rm = new BackgroundTaskHelper.ResultMessage(loadedRecord, listener);
        owner.postResult(rm);
    }

    @Override
    public void onError(int errorCode) {

    }
}

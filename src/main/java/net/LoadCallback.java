/*
 * Reports the outcome of an asynchronous load for one key. On success or on failure it posts a
 * LoadEvent with that key and the matching status to the host's loadEvents, discarding the result
 * value or the error.
 */
package net;

import com.google.common.util.concurrent.FutureCallback;

class LoadCallback implements FutureCallback {
    final ClientHost host;
    private final String key;

    LoadCallback(ClientHost host, String key) {
        this.host = host;
        this.key = key;
    }

    public void onSuccess(Object result) {
        this.host.loadEvents.post(new LoadEvent(this.key, LoadStatus.SUCCESSFULLY_LOADED));
    }

    public void onFailure(Throwable error) {
        this.host.loadEvents.post(new LoadEvent(this.key, LoadStatus.FAILED_DOWNLOAD));
    }
}

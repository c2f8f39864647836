/*
 * Sends one POST request on its own thread and reports the outcome through a callback. run passes
 * the stored url, headers and body to HttpHelper.post, then calls onResponse with the url and the
 * body. The third argument is null on success or the caught exception on failure.
 */
package net;

import java.util.Map;

public class RequestThread extends Thread {
    private String url;
    private Map headers;
    private byte[] body;
    private ResponseCallback callback;

    public RequestThread(final String url, final Map headers, final byte[] body, final ResponseCallback callback) {
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpHelper.post(this.url, this.headers, this.body);
            // Whatever post returns is not handed on; the callback only learns the url, the body
            // and whether an exception occurred.
            this.callback.onResponse(this.url, this.body, null);
        }
        catch (Exception ex) {
            this.callback.onResponse(this.url, this.body, ex);
        }
    }

    public String getUrl() {
        return this.url;
    }

    public byte[] getBody() {
        return this.body;
    }

    public ResponseCallback getCallback() {
        return this.callback;
    }
}

// Stand-in for the host game engine's request (not rebuilt here).
package net;

import java.util.Map;

public class Request {
    private Map headers;
    private int version;
    private int method;
    private String path;
    private int port;
    private String host;
    private Object options;
    private int redirectCount;

    public int getRedirectCount() {
        return this.redirectCount;
    }

    public Object getOptions() {
        return this.options;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public String getPath() {
        return this.path;
    }

    public int getMethod() {
        return this.method;
    }

    public int getVersion() {
        return this.version;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public void setRedirectCount(int int0) {
    }
}

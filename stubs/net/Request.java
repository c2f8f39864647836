// Stand-in for the host game engine's HTTP request (not rebuilt here): where it goes, with what headers, through which proxy.
package net;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private final String method;
    private final String path;
    private final String version;
    private final Map<String, String> headers;
    private int redirectCount;

    public Request(String host, int port, Proxy proxy, String method, String path, String version, Map<String, String> headers) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.path = path;
        this.version = version;
        this.headers = new LinkedHashMap<String, String>(headers);
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public Proxy getOptions() {
        return this.proxy;
    }

    public String getMethod() {
        return this.method;
    }

    public String getPath() {
        return this.path;
    }

    public String getVersion() {
        return this.version;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public int getRedirectCount() {
        return this.redirectCount;
    }

    public void setRedirectCount(int redirectCount) {
        this.redirectCount = redirectCount;
    }
}

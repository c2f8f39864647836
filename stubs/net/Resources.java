// Stand-in for the host game engine's HTTP pipeline (not rebuilt here): requests handed on to the JDK's HttpURLConnection.
package net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class Resources {
    public static Request createRequest(String url, Proxy proxy) throws MalformedURLException {
        final URL parsed = new URL(url);
        final String path = parsed.getFile().isEmpty() ? "/" : parsed.getFile();
        final int port = parsed.getPort() < 0 ? parsed.getDefaultPort() : parsed.getPort();
        return new Request(parsed.getHost(), port, proxy, "GET", path, "HTTP/1.1", Collections.<String, String>emptyMap());
    }

    public static AssetEntry execute(Request request) throws IOException {
        final URL url = new URL("http", request.getHost(), request.getPort(), request.getPath());
        final HttpURLConnection connection = (HttpURLConnection) (request.getOptions() == null ? url.openConnection()
                : url.openConnection(request.getOptions()));
        connection.setRequestMethod(request.getMethod());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        final int status = connection.getResponseCode();
        final Map<String, String> properties = new LinkedHashMap<String, String>();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() != null && !header.getValue().isEmpty()) {
                properties.put(header.getKey(), header.getValue().get(0));
            }
        }
        final InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        try {
            final byte[] body = stream == null ? new byte[0] : IOUtils.toByteArray(stream);
            return new AssetEntry(status, connection.getResponseMessage(), properties, body);
        } finally {
            IOUtils.closeQuietly(stream);
            connection.disconnect();
        }
    }

    public static byte[] download(String url, Proxy proxy) throws IOException {
        final AssetEntry response = execute(createRequest(url, proxy));
        if (response.getId() / 100 != 2) {
            throw new IOException(url + ": " + response.getId());
        }
        return response.getData();
    }

    public static void submit(final TaskHolder task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.getData().onSuccess(task.getOwner(), execute(task.getOwner()));
                } catch (Exception e) {
                    task.getData().onFailure(task.getOwner(), e);
                }
            }
        }, Resources.class.getSimpleName()).start();
    }
}

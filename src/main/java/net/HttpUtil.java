package net;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpUtil {

    public static final ListeningExecutorService executor;
    private static final AtomicInteger counter;
    private static final Logger logger;
    private static final String[] STRINGS;

    static {
        // decode the packed string table, stored in two parts with different keys
        final String[] decoded = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '!';
        int offset = -1;
        int baseKey = 52;
        boolean secondPart = false;
        while (true) {
            ++offset;
            final char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 29;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 54;
                        break;
                    case 3:
                        key = 76;
                        break;
                    case 4:
                        key = 43;
                        break;
                    case 5:
                        key = 9;
                        break;
                    default:
                        key = 3;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (baseKey ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0004';
            offset = -1;
            baseKey = 19;
            secondPart = true;
        }
        STRINGS = decoded;
        executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(new ThreadFactoryBuilder().setDaemon(true).setNameFormat(HttpUtil.STRINGS[4]).build()));
        counter = new AtomicInteger(0);
        logger = LogManager.getLogger();
    }

    public static String buildQuery(final Map map) {
        final String[] flags = RuntimeFlags.get();
        final StringBuilder builder = new StringBuilder();
        final Iterator iterator = map.entrySet().iterator();
        boolean checkNext = flags != null;
        while (true) {
            Object next;
            if (checkNext) {
                if (iterator.hasNext()) {
                    checkNext = false;
                    continue;
                }
                next = builder.toString();
                if (flags != null) {
                    return (String) next;
                }
            } else {
                next = iterator.next();
            }
            final Map.Entry entry = (Map.Entry) next;
            if (flags != null) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                try {
                    builder.append(URLEncoder.encode((String) entry.getKey(), HttpUtil.STRINGS[5]));
                }
                catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            checkNext = true;
            if (entry.getValue() == null) {
                continue;
            }
            builder.append('=');
            try {
                builder.append(URLEncoder.encode(entry.getValue().toString(), HttpUtil.STRINGS[7]));
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public static String postQuery(final URL url, final Map params, final boolean silent) {
        return sendPost(url, buildQuery(params), silent);
    }

    private static String sendPost(final URL url, final String body, final boolean silent) {
        final String[] flags = RuntimeFlags.get();
        try {
            Proxy proxy;
            if (flags == null) {
                proxy = Server.getInstance().getProxy();
            } else {
                proxy = (Server.getInstance() == null) ? null : Server.getInstance().getProxy();
                if (proxy == null) {
                    proxy = Proxy.NO_PROXY;
                }
            }
            final HttpURLConnection connection = (HttpURLConnection)url.openConnection(proxy);
            connection.setRequestMethod(HttpUtil.STRINGS[9]);
            connection.setRequestProperty(HttpUtil.STRINGS[3], HttpUtil.STRINGS[0]);
            connection.setRequestProperty(HttpUtil.STRINGS[8], new StringBuilder().append(body.getBytes().length).toString());
            connection.setRequestProperty(HttpUtil.STRINGS[1], HttpUtil.STRINGS[6]);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            final DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.writeBytes(body);
            output.flush();
            output.close();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            final StringBuffer response = new StringBuffer();
            while (true) {
                final String line = reader.readLine();
                if (line == null) {
                    reader.close();
                    if (flags != null) {
                        return response.toString();
                    }
                    continue;
                }
                response.append(line);
                response.append('\r');
            }
        }
        catch (Exception e) {
            if (!silent) {
                HttpUtil.logger.error(new StringBuilder(HttpUtil.STRINGS[10]).append(url).toString(), e);
            }
            return "";
        }
    }

    public static ListenableFuture submitDownload(final File folder, final String urlString, final Map params, final int limit, final TextSink progressListenerThread, final Proxy proxy) {
        return HttpUtil.executor.submit(new FileDownloader(progressListenerThread, urlString, proxy, params, folder, limit));
    }

    public static int findFreePort() throws IOException {
        final String[] flags = RuntimeFlags.get();
        ServerSocket socket = null;
        int port = -1;
        try {
            socket = new ServerSocket(0);
            port = socket.getLocalPort();
        }
        finally {
            try {
                if (flags == null || socket != null) {
                    socket.close();
                }
            }
            catch (IOException ignored) {
            }
        }
        return port;
    }

    public static String fetchText(final URL url) throws IOException {
        final String[] flags = RuntimeFlags.get();
        final HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestMethod(HttpUtil.STRINGS[2]);
        final BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        final StringBuilder response = new StringBuilder();
        while (true) {
            final String line = reader.readLine();
            if (line == null) {
                reader.close();
                if (flags != null) {
                    return response.toString();
                }
                continue;
            }
            response.append(line);
            response.append('\r');
        }
    }

    static Logger getLogger() {
        return logger;
    }
}

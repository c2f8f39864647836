/*
 * Sends HTTP requests and turns the replies into text or Gson-mapped objects. Every request starts
 * in openConnection, which sets three fixed request properties from the static string table.
 * POST-style calls go through sendRequest, which writes a UTF-8 body. Replies are read by
 * readResponse, which first follows any header-named target and then reads the lines.
 * parseResponse passes that text to the shared Gson instance, which also serializes postJson
 * bodies, and every method relies on the static initializer having filled the table.
 */
package net;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JsonHttpClient
{
    /**
     * Both public constants are set from the string table at the end of the static initializer;
     * primaryConstant is the same entry that postJson sends as both content type and accept value.
     */
    public static final String primaryConstant;
    public static final String secondaryConstant;
    /**
     * One Gson instance serves both directions: it serializes postJson bodies and deserializes
     * every parsed reply.
     */
    private final Gson gson;
    /**
     * Holds request property names and values, the request method and the URL-encoding charset
     * name, each read by fixed index; it is filled only by the static initializer.
     */
    private static final String[] strings;

    public JsonHttpClient() {
        this.gson = new Gson();
    }

    /**
     * The '?' is appended even when parameters is empty, so an empty map yields a URL ending in
     * '?'; for one pair key=v the URL becomes request?key= followed by the encoded v.
     */
    public String get(final String request, final Map<String, String> parameters) throws NetException {
        return this.readResponse(this.openConnection(request + '?' + this.buildQuery(parameters)));
    }

    /**
     * The token is prefixed with a fixed table string before it is sent as a request property, and
     * a second fixed property is added; no body is written, so the connection keeps its default
     * method.
     */
    public Object getJsonWithHeader(final String request, final String token, final Class pojo) throws NetException {
        final HttpURLConnection connection = this.openConnection(request);
        connection.addRequestProperty(strings[13], strings[0] + token);
        connection.addRequestProperty(strings[10], strings[6]);
        return this.parseResponse(connection, pojo);
    }

    /**
     * Returns the connection with the form body already written but the reply unread, so the
     * caller or postFormAs must read it.
     */
    public HttpURLConnection postForm(final String request, final Map<String, String> parameters) throws NetException {
        return this.sendRequest(request, strings[2], strings[5], this.buildQuery(parameters));
    }

    public Object postJson(final String request, final Object data, final Class pojo) throws NetException {
        // The same table entry is passed as both content type and accept value, and the JSON reply
        // is mapped onto pojo.
        return this.parseResponse(this.sendRequest(request, strings[18], strings[18], this.gson.toJson(data)), pojo);
    }

    public Object postFormAs(final String request, final Map<String, String> data, final Class pojo) throws NetException {
        return this.parseResponse(this.postForm(request, data), pojo);
    }

    protected HttpURLConnection sendRequest(final String request, final String type, final String accept, final String data) throws NetException {
        final HttpURLConnection connection = this.openConnection(request);
        // Output must be enabled before getOutputStream is called, and the method is set before
        // the body is written because writing opens the connection, after which a method change is
        // rejected.
        connection.setDoOutput(true);
        connection.addRequestProperty(strings[1], type);
        connection.addRequestProperty(strings[7], accept);
        try {
            connection.setRequestMethod(strings[14]);
            connection.getOutputStream().write(data.getBytes(StandardCharsets.UTF_8));
            return connection;
        }
        catch (IOException e) {
            // Any I/O failure, including a rejected method name, is wrapped in NetException so
            // callers handle one checked type.
            throw new NetException(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected Object parseResponse(final HttpURLConnection connection, final Class pojo) throws NetException {
        // The raw Class parameter is why the unchecked warning is suppressed; callers must cast
        // the returned Object themselves.
        return this.gson.fromJson(this.readResponse(connection), pojo);
    }

    protected String readResponse(final HttpURLConnection connection) throws NetException {
        // When the reply carries the header named by this table entry, its value is opened as a
        // new URL and read recursively. A chain of such headers is followed until a reply lacks
        // it, and the earlier bodies are never read.
        final String target = connection.getHeaderField(strings[17]);
        if (target != null) {
            return this.readResponse(this.openConnection(target));
        }
        final StringBuilder sb = new StringBuilder();
        // Reads with the platform default charset and appends '\n' after every line, so a
        // non-empty result always ends with a newline and CRLF endings become LF.
        try (final BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        catch (IOException e) {
            throw new NetException(e);
        }
        return sb.toString();
    }

    protected HttpURLConnection followRedirect(final HttpURLConnection connection) throws NetException {
        final String forward = connection.getHeaderField(strings[15]);
        // Recursively follows a header named by a different table entry than readResponse checks,
        // and returns the first connection that lacks it without reading any body.
        return (forward != null) ? this.followRedirect(this.openConnection(forward)) : connection;
    }

    protected String buildQuery(final Map<String, String> map) {
        final StringBuilder sb = new StringBuilder();
        // Pairs are joined in the map's iteration order, with '&' added only after the first pair.
        // Only values are URL-encoded; keys are appended as given, so a LinkedHashMap {a=x, b=y z}
        // gives a=x&b=y+z.
        map.forEach((key, value) -> {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(key).append('=').append(URLEncoder.encode(value, strings[11]));
            }
            catch (UnsupportedEncodingException ex) {}
        });
        return sb.toString();
    }

    protected HttpURLConnection openConnection(final String url) throws NetException {
        final HttpURLConnection connection;
        try {
            connection = (HttpURLConnection)new URL(url).openConnection();
        } catch (IOException e) {
            throw new NetException(e);
        }
        final String value = strings[19];
        // setRequestProperty replaces rather than adds, so a later call with one of these names
        // overwrites the default set here for every connection, including redirect targets.
        connection.setRequestProperty(strings[16], strings[12]);
        connection.setRequestProperty(strings[9], strings[8]);
        connection.setRequestProperty(strings[4], value);
        return connection;
    }

    // Decodes the obfuscated string table: two packed sections with their own seeds.
    static {
        // Fills the table in two sections, each with its own seed and first chunk length. After
        // each chunk, the next character gives the length of the following chunk.
        final String[] decoded = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 7;
        int index = -1;
        int seed = 71;
        boolean secondSection = false;
        while (true) {
            index++;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 60;
                        break;
                    case 1:
                        mask = 42;
                        break;
                    case 2:
                        mask = 78;
                        break;
                    case 3:
                        mask = 66;
                        break;
                    case 4:
                        mask = 120;
                        break;
                    case 5:
                        mask = 88;
                        break;
                    default:
                        mask = 115;
                        break;
                }
                // Each char is XORed with the section seed combined with one of seven masks,
                // chosen by the char's position modulo 7.
                chars[j] = (char) (chars[j] ^ (seed ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            // index moves past the chunk; if data remains, the char there is the next chunk
            // length, and the pre-increment at the loop top skips it.
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            if (secondSection) {
                break;
            }
            // When the first section ends, the state is reset for the second section with seed 99
            // and first chunk length 16; the end of that section stops the loop.
            secondSection = true;
            packed = "";
            packedLength = "".length();
            chunkLength = 16;
            index = -1;
            seed = 99;
        }
        strings = decoded;
        // The public constants are assigned only here, after the table is complete.
        primaryConstant = strings[18];
        secondaryConstant = strings[3];
    }
}

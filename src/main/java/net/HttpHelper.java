/*
 * Static helpers for a GET download to a byte array and a POST that returns the response body as
 * text. Both open their connection through the shared ProxySettings proxy and disconnect in a
 * finally block. Header names, the request method, the charset and error texts come from a string
 * table that the static initializer fills once when the class loads.
 */
package net;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class HttpHelper {
    /**
     * Filled only by the static initializer below, which reads its entries by fixed index.
     */
    private static final String[] strings;
    public static final String firstConstant;
    public static final String secondConstant;

    public static byte[] download(String url) throws IOException {
        int decodeKey = RuntimeFlags.getDecodeKey();
        HttpURLConnection conn = null;

        byte[] bytes;
        try {
            conn = (HttpURLConnection) (new URL(url)).openConnection(ProxySettings.getInstance().getProxy());
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.connect();
            // The status class is taken by integer division, so 404 / 100 is 4 and fails the 2xx
            // test, while 204 / 100 is 2.
            if (decodeKey != 0 && conn.getResponseCode() / 100 != 2) {
                if (conn.getErrorStream() != null) {
                    // The error body is closed unread before the exception is thrown.
                    StreamUtils.closeQuietly(conn.getErrorStream());
                }
                throw new IOException(strings[0] + conn.getResponseCode());
            }

            InputStream in = conn.getInputStream();
            int contentLength = conn.getContentLength();
            byte[] buffer = new byte[8192];
            // The initial capacity is the declared length capped at the buffer size: 3000 gives
            // 3000, 20000 gives 8192, and an unknown length (-1) gives 8192.
            ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength > 0 ? Math.min(contentLength, buffer.length) : buffer.length);
            int offset = 0;
            // With a known length the loop stops once exactly that many bytes have been read. With
            // an unknown length it runs until end of stream.
            while (contentLength < 0 || offset < contentLength) {
                // A read never asks for more than remains: for a length of 10000 at offset 8192 it
                // requests min(8192, 1808) = 1808 bytes.
                int toRead = contentLength < 0 ? buffer.length : Math.min(buffer.length, contentLength - offset);
                int p = in.read(buffer, 0, toRead);
                // End of stream before the declared length is reached is treated as truncation and
                // raises an error naming the URL. Without a declared length it simply ends the
                // body.
                if (p < 0) {
                    if (contentLength < 0) {
                        break;
                    }
                    throw new IOException(strings[6] + url);
                }

                out.write(buffer, 0, p);
                offset += p;
            }
            bytes = out.toByteArray();
        } finally {
            if (decodeKey == 0 || conn != null) {
                conn.disconnect();
            }

        }

        return bytes;
    }

    /**
     * Writes content as the request body and reads the reply line by line. Each line is followed
     * by '\r', so a body "a\nb" comes back as "a\rb\r".
     */
    public static String post(String url, Map requestProperties, byte[] content) throws IOException {
        int checkKey = RuntimeFlags.checkKey();
        String response;
        HttpURLConnection conn = null;

        BufferedReader reader;
        StringBuffer stringBuffer;
        try {
            conn = (HttpURLConnection) (new URL(url)).openConnection(ProxySettings.getInstance().getProxy());
            conn.setRequestMethod(strings[3]);
            if (checkKey == 0) {
                if (requestProperties != null) {
                    Iterator keyIterator = requestProperties.keySet().iterator();

                    while (keyIterator.hasNext()) {
                        Object key = keyIterator.next();
                        // Concatenation with "" turns each value into its string form, and a null
                        // value becomes "null".
                        String value = requestProperties.get(key) + "";
                        conn.setRequestProperty((String) key, value);
                    }
                }

                conn.setRequestProperty(strings[7], strings[1]);
                // The length header is taken from the byte array itself, so it matches what is
                // written below.
                conn.setRequestProperty(strings[2], content.length + "");
                conn.setRequestProperty(strings[10], strings[4]);
                conn.setUseCaches(false);
                conn.setDoInput(true);
                conn.setDoOutput(true);
            }

            // The body is written and the stream closed before getInputStream, which sends the
            // request and waits for the reply.
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(content);
            outputStream.flush();
            outputStream.close();
            InputStream inputStream = conn.getInputStream();
            // The charset name is taken from the string table.
            reader = new BufferedReader(new InputStreamReader(inputStream, strings[9]));
            stringBuffer = new StringBuffer();

            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    reader.close();
                    response = stringBuffer.toString();
                    if (checkKey == 0) {
                        break;
                    }
                } else {
                    stringBuffer.append(line);
                }

                stringBuffer.append('\r');
            }
        } finally {
            if (checkKey != 0 || conn != null) {
                conn.disconnect();
            }

        }

        return response;
    }

    public HttpHelper() {
    }

    // Decodes the string table: a first part with key 4, then a second part with key 48.
    static {
        // Eleven slots, one for each decoded entry across both passes.
        String[] stringArray = new String[11];
        int count = 0;
        String encodedStrings = "";
        int encodedLength = encodedStrings.length();
        char partLength = 15;
        int offset = -1;
        int xorKey = 4;
        boolean lastPart = false;

        while (true) {
            ++offset;
            // Each part starts one character after its length character; offset is advanced past
            // that character first.
            char[] charArray = encodedStrings.substring(offset, offset + partLength).toCharArray();

            for (int k = 0; k < charArray.length; ++k) {
                int keyIndex;
                switch (k % 7) {
                    case 0:
                        keyIndex = 79;
                        break;
                    case 1:
                        keyIndex = 58;
                        break;
                    case 2:
                        keyIndex = 127;
                        break;
                    case 3:
                        keyIndex = 49;
                        break;
                    case 4:
                        keyIndex = 91;
                        break;
                    case 5:
                        keyIndex = 123;
                        break;
                    default:
                        keyIndex = 31;
                }

                // Each character is XORed with the pass key combined with one of seven values
                // chosen by its position modulo 7.
                charArray[k] = (char) (charArray[k] ^ (xorKey ^ keyIndex));
            }

            stringArray[count++] = (new String(charArray)).intern();
            offset += partLength;
            if (offset < encodedLength) {
                // The character just after a part gives the length of the next part.
                partLength = encodedStrings.charAt(offset);
                continue;
            }

            // The second pass ends the loop and publishes the table. The two public constants are
            // taken from fixed slots of it.
            if (lastPart) {
                strings = stringArray;
                secondConstant = strings[8];
                firstConstant = strings[5];
                break;
            }

            // Switches to the second encoded text, with its own first-part length and pass key.
            encodedStrings = "";
            encodedLength = encodedStrings.length();
            partLength = 5;
            offset = -1;
            xorKey = 48;
            lastPart = true;
        }
    }
}

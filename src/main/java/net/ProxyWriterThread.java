package net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

public class ProxyWriterThread extends Thread {

    private MessageConnection connection = null;

    public ProxyWriterThread(MessageConnection socket) {
        super(strings[0]);
        this.connection = socket;
    }

    @Override
    public void run() {
        TaskHolder task = null;
        try {
            connect();
            while(true) {
                if(Thread.interrupted()) {
                    return;
                }
                task = connection.takeSent();
                writeRequest(task.getOwner(), connection.getOutputStream());
                connection.keepAlive(task);
            }
        } catch(InterruptedException ex) {
            return;
        } catch(Exception ex) {
            connection.onError(task, ex);
        }
    }

    private void connect() throws IOException {
        String host = connection.getHost();
        int port = connection.getPort();
        Proxy proxy = connection.getProxy();
        Socket socket = new Socket(proxy);
        socket.connect(new InetSocketAddress(host, port), 5000);
        connection.attach(socket);
    }

    private void writeRequest(Request request, OutputStream os) throws IOException {
        writeLine(os, "" + request.getMethod() + " " + request.getPath() + " " + request.getVersion() + strings[1]);
        Map headers = request.getHeaders();
        Iterator iterator = headers.keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = (String) request.getHeaders().get(key);
            writeLine(os, key + strings[2] + value + strings[4]);
        }
        writeLine(os, strings[4]);
    }

    private void writeLine(OutputStream os, String string) throws IOException {
        os.write(string.getBytes(charset));
    }
    private static final String[] strings;
    private static Charset charset;
    private static final String lineEnd;
    // Decodes the class's string table from two packed, length-prefixed parts
    static {
        String[] decoded = new String[5];
        int count = unpack("", '\u0012', 127, decoded, 0);
        unpack("", '\u0005', 25, decoded, count);
        strings = decoded;
        lineEnd = strings[4];
        charset = Charset.forName(strings[3]);
    }

    private static int unpack(String packed, int chunkLength, int seed, String[] out, int count) {
        int packedLength = packed.length();
        int position = -1;
        while(true) {
            position++;
            out[count++] = decode(packed.substring(position, position + chunkLength), seed);
            if((position += chunkLength) >= packedLength) {
                return count;
            }
            chunkLength = packed.charAt(position);
        }
    }

    private static String decode(String chunk, int seed) {
        char[] chars = chunk.toCharArray();
        for(int index = 0; index < chars.length; index++) {
            int key;
            switch(index % 7) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 108;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 46;
                    break;
                case 4:
                    key = 101;
                    break;
                case 5:
                    key = 57;
                    break;
                default:
                    key = 119;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (seed ^ key));
        }
        return new String(chars).intern();
    }

}

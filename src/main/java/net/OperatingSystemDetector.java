package net;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.logging.log4j.Logger;

public class OperatingSystemDetector {
    private static final String[] strings;

    public static OperatingSystem detectOs() {
        final String lowerCase = System.getProperty(OperatingSystemDetector.strings[1]).toLowerCase();
        if (lowerCase.contains(OperatingSystemDetector.strings[8])) {
            return OperatingSystem.WINDOWS;
        }
        if (lowerCase.contains(OperatingSystemDetector.strings[2])) {
            return OperatingSystem.OSX;
        }
        if (lowerCase.contains(OperatingSystemDetector.strings[3])) {
            return OperatingSystem.SOLARIS;
        }
        if (lowerCase.contains(OperatingSystemDetector.strings[6])) {
            return OperatingSystem.SOLARIS;
        }
        if (lowerCase.contains(OperatingSystemDetector.strings[5])) {
            return OperatingSystem.LINUX;
        }
        if (lowerCase.contains(OperatingSystemDetector.strings[7])) {
            return OperatingSystem.LINUX;
        }
        return OperatingSystem.UNKNOWN;
    }

    public static Object runTask(final FutureTask futureTask, final Logger logger) {
        try {
            futureTask.run();
            return futureTask.get();
        }
        catch (ExecutionException ex) {
            logger.fatal(OperatingSystemDetector.strings[0], ex);
            return null;
        }
        catch (InterruptedException ex2) {
            logger.fatal(OperatingSystemDetector.strings[4], ex2);
            return null;
        }
    }

    // Decodes the XOR-encoded string table, stored in two parts with different key bases
    static {
        final String[] decoded = new String[9];
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0014';
        int offset = -1;
        int base = 110;
        boolean secondPart = false;
        while (true) {
            offset++;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0: {
                        key = 125;
                        break;
                    }
                    case 1: {
                        key = 15;
                        break;
                    }
                    case 2: {
                        key = 123;
                        break;
                    }
                    case 3: {
                        key = 82;
                        break;
                    }
                    case 4: {
                        key = 110;
                        break;
                    }
                    case 5: {
                        key = 22;
                        break;
                    }
                    default: {
                        key = 63;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ (base ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            chunkLength = '\u0004';
            offset = -1;
            base = 122;
            secondPart = true;
        }
        strings = decoded;
    }
}

package net;

import com.viaversion.viabackwards.api.ViaBackwardsPlatform;

import java.io.File;
import java.util.logging.Logger;

public class ViaBackwardsPlatformImpl implements ViaBackwardsPlatform {
    private final File dataFolder;

    private static final String[] messages;

    // Decodes the folder names at class load
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\n';
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int key;
                switch (position % 7) {
                    case 0:
                        key = 103;
                        break;
                    case 1:
                        key = 121;
                        break;
                    case 2:
                        key = 107;
                        break;
                    case 3:
                        key = 20;
                        break;
                    case 4:
                        key = 109;
                        break;
                    case 5:
                        key = 28;
                        break;
                    default:
                        key = 119;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (125 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        messages = decoded;
    }

    public ViaBackwardsPlatformImpl(File file) {
        this.dataFolder = new File(file, messages[1]);
        this.init(dataFolder);
    }

    @Override
    public Logger getLogger() {
        return ViaBootstrap.getInstance().getLogger();
    }

    @Override
    public void disable() {

    }

    @Override
    public boolean isOutdated() {
        return false;
    }

    @Override
    public File getDataFolder() {
        return new File(dataFolder, messages[0]);
    }
}

/*
 * Sets up the ViaRewind platform from a given folder. The constructor builds a ViaRewindConfigImpl
 * on the file folder/strings[0]/strings[1], reloads it and passes it to init. getLogger hands out
 * the logger of the running Via platform. The static initialiser fills the two-entry string table
 * once, by splitting a blob into length-prefixed chunks and unmasking each one.
 */
package net;

import com.viaversion.viaversion.api.Via;

import de.gerrygames.viarewind.api.ViaRewindConfigImpl;
import de.gerrygames.viarewind.api.ViaRewindPlatform;

import java.io.File;
import java.nio.file.Path;
import java.util.logging.Logger;

public class RewindPlatform implements ViaRewindPlatform {
    /**
     * Two entries: the directory name and the file name of the config.
     */
    private static final String[] strings;

    public RewindPlatform(File loc) {
        Entity2[] states = ViaLoader.getMovementStates();
        Path path = loc.toPath();
        ViaRewindConfigImpl config = new ViaRewindConfigImpl(path.resolve(strings[0]).resolve(strings[1]).toFile());

        try {
            // Reloading comes first so the config holds the file's values when it is handed to
            // init.
            config.reloadConfig();
            this.init(config);
            if (states != null) {
                Entity2.setFlags(new String[4]);
            }
        } catch (WrappedReportException e) {
            throw wrap(e);
        }
    }

    public Logger getLogger() {
        return Via.getPlatform().getLogger();
    }

    private static WrappedReportException wrap(WrappedReportException e) {
        return e;
    }

    // Decodes the string table from one encoded blob.
    static {
        String[] decoded = new String[2];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // The first chunk's length is fixed; each later chunk's length is read from the char that
        // follows the previous chunk.
        char chunkLength = '\t';
        int offset = -1;

        while(true) {
            // offset starts at -1 so this increment puts the first chunk at 0; on later passes it
            // steps over the length char.
            ++offset;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();

            for(int index = 0; index < chars.length; ++index) {
                int mask;
                switch(index % 7) {
                case 0:
                    mask = 32;
                    break;
                case 1:
                    mask = 12;
                    break;
                case 2:
                    mask = 5;
                    break;
                case 3:
                    mask = 31;
                    break;
                case 4:
                    mask = 13;
                    break;
                case 5:
                    mask = 23;
                    break;
                default:
                    mask = 29;
                    break;
                }

                // Each char is XORed with 126 combined with a mask that cycles on the index mod 7;
                // XOR is its own inverse.
                chars[index] = (char)(chars[index] ^ (126 ^ mask));
            }

            decoded[count++] = new String(chars).intern();
            // The loop ends once the next offset reaches the blob's end, so the blob's length
            // decides how many entries get filled.
            if ((offset += chunkLength) >= blobLength) {
                break;
            }

            chunkLength = blob.charAt(offset);
        }

        strings = decoded;
    }
}

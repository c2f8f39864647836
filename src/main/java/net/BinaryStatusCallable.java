package net;

import java.util.concurrent.Callable;

class BinaryStatusCallable implements Callable {
    final AbstractTileEntity task;
    private static final String[] strings;

    BinaryStatusCallable(final AbstractTileEntity task) {
        super();
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }

    public String describe() throws Exception {
        final BlockState state = this.task.world.getBlockState(this.task.pos);
        final int metadata = state.getBlock().getMetadata(state);
        if (metadata < 0) {
            return String.valueOf(String.valueOf(BinaryStatusCallable.strings[1])) + metadata + "";
        }
        final String bits = String.format(BinaryStatusCallable.strings[0], Integer.toBinaryString(metadata)).replace(" ", "");
        return String.format(BinaryStatusCallable.strings[2], metadata, bits);
    }

    // Decodes the XOR-encoded string table; each chunk is prefixed by its length
    static {
        final String[] decoded = new String[3];
        int index = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\u0003';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0: {
                        key = 64;
                        break;
                    }
                    case 1: {
                        key = 15;
                        break;
                    }
                    case 2: {
                        key = 88;
                        break;
                    }
                    case 3: {
                        key = 90;
                        break;
                    }
                    case 4: {
                        key = 46;
                        break;
                    }
                    case 5: {
                        key = 118;
                        break;
                    }
                    default: {
                        key = 117;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ (101 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }
}

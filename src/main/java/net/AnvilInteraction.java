package net;

public class AnvilInteraction implements PathProvider {
    private final World world;
    private final BlockPos pos;
    private static final String[] strings;

    public String getTitle() {
        return strings[0];
    }

    @Override
    public String getName() {
        return strings[2];
    }

    @Override
    public Container findPath(final PlayerInventory inventory, final LivingEntity2 player) {
        return new AnvilContainer(inventory, this.world, this.pos, player);
    }

    @Override
    public Element getDisplayName() {
        return new ChatMessage(String.valueOf(String.valueOf(Blocks2.anvil.getTranslationKey())) + strings[1], new Object[0]);
    }

    public AnvilInteraction(final World world, final BlockPos pos) {
        super();
        this.world = world;
        this.pos = pos;
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    // Decodes the XOR-encoded string table; each chunk is prefixed by its length
    static {
        final String[] decoded = new String[3];
        int index = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\u0005';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0: {
                        key = 97;
                        break;
                    }
                    case 1: {
                        key = 39;
                        break;
                    }
                    case 2: {
                        key = 59;
                        break;
                    }
                    case 3: {
                        key = 60;
                        break;
                    }
                    case 4: {
                        key = 55;
                        break;
                    }
                    case 5: {
                        key = 46;
                        break;
                    }
                    default: {
                        key = 77;
                        break;
                    }
                }
                chars[i] = (char)(chars[i] ^ (32 ^ key));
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

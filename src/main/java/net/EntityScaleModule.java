package net;

public class EntityScaleModule extends Module3 {

    private final AliasedEntry mode = new AliasedEntry(STRINGS[1], this, STRINGS[2], new String[]{STRINGS[6]});
    private final SizedWidget widthScale = new SizedWidget(STRINGS[3], this, 0.0, 100.0, 0.0, 1.0);
    private final SizedWidget heightScale = new SizedWidget(STRINGS[4], this, 0.0, 100.0, 0.0, 1.0);
    private static final String[] STRINGS;

    static {
        String[] strings = new String[8];
        int count = decodeSegment("", 8, 17, strings, 0);
        decodeSegment("", 6, 6, strings, count);
        STRINGS = strings;
    }

    public EntityScaleModule() {
        super(STRINGS[0], Category.COMBAT);
    }

    // Each chunk after the first is preceded by a char holding its length.
    private static int decodeSegment(String data, int length, int key, String[] out, int count) {
        int index = 0;
        while (true) {
            out[count++] = decode(data.substring(index, index + length), key);
            index += length;
            if (index >= data.length()) return count;
            length = data.charAt(index++);
        }
    }

    private static String decode(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int mask;
            switch (pos % 7) {
                case 0:
                    mask = 25;
                    break;
                case 1:
                    mask = 41;
                    break;
                case 2:
                    mask = 113;
                    break;
                case 3:
                    mask = 113;
                    break;
                case 4:
                    mask = 95;
                    break;
                case 5:
                    mask = 114;
                    break;
                default:
                    mask = 34;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    @EventHandler2
    public void onUpdate(final UpdateEvent event) {
        this.setSuffix(mode.getName6());
    }

    @EventHandler2
    public void scaleTarget(final PacketEvent event) {
        boolean isBP = event.getPacket() instanceof AudioSettings;
        boolean isCrash = event.getPacket() instanceof Region;

        if (!isBP && !isCrash) return;
        if (!this.mode.matchesIgnoreCase(STRINGS[5])) return;

        if (this.context.player.abilities.allowEdit) {
            if (this.context.getServerData() != null && this.context.getServerData().address.contains(STRINGS[7])) return;
        }

        if (isBP) {
            AudioSettings bc = (AudioSettings) event.getPacket();
            bc.setAttackSamples((int) (bc.getAttackSamples() * (this.widthScale.getIntValue() / 100.F)));
            bc.setHoldSamples((int) (bc.getHoldSamples() * (this.widthScale.getIntValue() / 100.F)));
            bc.setReleaseSamples((int) (bc.getReleaseSamples() * (this.heightScale.getIntValue() / 100.F)));
        }

        if (isCrash) {
            Region p = (Region) event.getPacket();
            p.setOffsetX((int) (p.getOffsetX() * (this.widthScale.getIntValue() / 100.f)));
            p.setOffsetZ((int) (p.getOffsetZ() * (this.widthScale.getIntValue() / 100.f)));
            p.setOffsetY((int) (p.getOffsetY() * (this.heightScale.getIntValue() / 100.f)));
        }

        // Both scales at zero drop the packet entirely.
        if (this.widthScale.getIntValue() == 0 && this.heightScale.getIntValue() == 0) {
            event.setCancelled(true);
        }
    }

}

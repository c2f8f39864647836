package net;

import java.util.Random;

public
class AutoSpam
extends Module3 {
    
    public
    AutoSpam() {
        super(AutoSpam.strings[6], Category.PLAYER);
        this.prefix = (new TaggedNode(AutoSpam.strings[1],this,AutoSpam.strings[3]));
        this.delaySetting = (new SizedWidget(AutoSpam.strings[7],this,0.5,5.0,1.5,0.5));
        this.rangeSetting = (new SizedWidget(AutoSpam.strings[2],this,1.0,25.0,10.0,1.0));
        this.randomSuffixSetting = (new BooleanConfigEntry(AutoSpam.strings[4],this,true));
        this.timer = (new MillisTimer());
    }
    
    @EventHandler2
    public
    void onUpdate(final PlaceholderBlock event) {
        if (!BotTask.subscribeEvents() || this.timer.hasElapsed((long) this.delaySetting.getValue() * 1000L)) {
            this.context.getNetHandler().sendPacket(new StringPacket(prefix.getNodeName() + (this.randomSuffixSetting.isEnabled() ? AutoSpam.strings[5] + this.randomText() : "")));
            this.timer.reset();
        }
    }
    
    public
    String randomText() {
        final char[] regional = AutoSpam.strings[0].toCharArray();
        final boolean c = BotTask.subscribeEvents();
        final int minSize = 25;
        String finalName = "";
        boolean checkLength = c;
        while (true) {
            if (checkLength && finalName.length() >= minSize) {
                if (c) {
                    return finalName;
                }
            } else {
                finalName += regional[new Random().nextInt(regional.length)];
            }
            checkLength = true;
        }
    }
    
    private static final String[] strings;
    private final TaggedNode prefix;
    private final SizedWidget delaySetting;
    private final SizedWidget rangeSetting;
    private final BooleanConfigEntry randomSuffixSetting;
    private final MillisTimer timer;
    
    static {
        // Decodes the length-prefixed parts of two blocks, each with its own key.
        final String[] decoded = new String[8];
        int count = 0;
        String data = "";
        int length = data.length();
        char partLength = '$';
        int position = -1;
        int key = 6;
        boolean lastBlock = false;
        while (true) {
            position++;
            final char[] chars = data.substring(position, position + partLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 42;
                        break;
                    }
                    case 1: {
                        mask = 7;
                        break;
                    }
                    case 2: {
                        mask = 36;
                        break;
                    }
                    case 3: {
                        mask = 110;
                        break;
                    }
                    case 4: {
                        mask = 25;
                        break;
                    }
                    case 5: {
                        mask = 43;
                        break;
                    }
                    default: {
                        mask = 80;
                        break;
                    }
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < length) {
                partLength = data.charAt(position);
                continue;
            }
            if (lastBlock) {
                break;
            }
            data = "";
            length = data.length();
            partLength = '\u0007';
            position = -1;
            key = 78;
            lastBlock = true;
        }
        strings = decoded;
    }
}

/*
 * Builds a list of player profiles for a menu. Players are ordered by an EntityIdComparator-based
 * Ordering, and any player whose getSkin() returns GameMode.SPECTATOR is dropped. Each remaining
 * player becomes a ProfileEntry. The class serves that list through EntryList, and when a
 * SlotHistory view arrives it installs itself as that view's state. Labels for the root and status
 * elements come from a static table filled at class load.
 */
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PlayerSelector implements EntryList, PacketHandler {

    /**
     * This is a shared static comparator, so every instance orders the same way.
     */
    private static final Ordering order = Ordering.from(new EntityIdComparator());
    private final List entries = Lists.newArrayList();
    private static final String[] labels;

    // Decodes the label table
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0012';
        // The static strings array is set here to a fresh array of four nulls, before the label
        // table is built.
        setStrings(new String[4]);
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 108;
                        break;
                    case 1:
                        mask = 106;
                        break;
                    case 2:
                        mask = 102;
                        break;
                    case 3:
                        mask = 40;
                        break;
                    case 4:
                        mask = 16;
                        break;
                    case 5:
                        mask = 124;
                        break;
                    default:
                        mask = 18;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (85 ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        labels = decoded;
    }

    public PlayerSelector() {
        // This constructor sorts the connection's player collection, and the other constructor
        // sorts it again. The final order is the same either way.
        this(order.sortedCopy(Minecraft2.getInstance().getConnection().getPlayers()));
    }

    public PlayerSelector(Collection data) {
        Iterator iterator = order.sortedCopy(data).iterator();

        while (iterator.hasNext()) {

            PlayerEntry entry = (PlayerEntry) iterator.next();
            // Players whose getSkin() result equals SPECTATOR are skipped. Everyone else is added
            // in sorted order.
            if (entry.getSkin() != GameMode.SPECTATOR) {
                this.entries.add(new ProfileEntry(entry.getProfile()));
            }
        }
    }

    @Override
    public List getEntries() {
        // Returns the live backing list rather than a copy, so callers see and share the same
        // list.
        return this.entries;
    }

    @Override
    public Element getRoot() {
        return new ResourceName(labels[1]);
    }

    @Override
    public Element getStatus() {
        return new ResourceName(labels[0]);
    }

    @Override
    public void onPacket(SlotHistory view) {
        // Handling a packet just hands this selector to the view as its new state.
        view.setState(this);
    }

    @Override
    public boolean isActive() {
        // The selector is active only when at least one non-spectator player was collected.
        return !entries.isEmpty();
    }

    @Override
    public void setSpeed(float speed, int index) {
        Minecraft2.getInstance().getTextureManager().load(StatusOverlay.selectedTexture);
        // Draws a 16×16 region from UV (0,0) of a 256×256 texture at the origin, using the texture
        // bound just above.
        DrawUtils.drawTexturedRect(0.0, 0.0, 0.0F, 0.0F, 16, 16, 256.0F, 256.0F);
    }

    public static void setStrings(String[] newStrings) {
        strings = newStrings;
    }

    public static String[] getStrings() {
        return strings;
    }

    /**
     * This field is declared after the static block but has no initializer. The value that
     * setStrings stores during class loading therefore remains in place.
     */
    private static String[] strings;
}

/*
 * Cancels a PacketEvent when its packet fails position and validity checks. With
 * SensitivityOption.getFlags non-null, packets that are not AbstractPacket pass untouched,
 * positioned ones pass, and the rest are cancelled unless isValid returns true. With flags null,
 * the packet is cast straight to AbstractPacket and cancelled only when it is not positioned. The
 * static block sets the display name.
 */
package net;

public class WorldTickGuard extends Module3
{
    private static final String displayName;

    public WorldTickGuard()
    {
        // The static block has already set displayName before any constructor runs.
        super(displayName, Category.WORLD);
    }

    @EventHandler2
    public void enforceRule(PacketEvent event)
    {
        int[] flags = SensitivityOption.getFlags();
        Packet packet = event.getPacket();

        if (flags != null)
        {
            // Only when flags are present are other packet types let through; with flags null the
            // cast below assumes an AbstractPacket.
            if (!(packet instanceof AbstractPacket))
            {
                return;
            }

            packet = event.getPacket();
        }

        AbstractPacket checked = (AbstractPacket)packet;
        boolean allowed = checked.isPositioned();

        if (flags != null)
        {
            if (allowed)
            {
                return;
            }

            allowed = checked.isValid();
        }

        if (!allowed)
        {
            event.setCancelled(true);
        }
    }

    static
    {
        char[] chars = "".toCharArray();

        // Decodes the packed display name.
        for (int pos = 0; pos < chars.length; ++pos)
        {
            int mask;

            switch (pos % 7)
            {
                case 0:
                    mask = 100;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 105;
                    break;
                case 3:
                    mask = 114;
                    break;
                case 4:
                    mask = 95;
                    break;
                case 5:
                    mask = 32;
                    break;
                default:
                    mask = 23;
                    break;
            }

            chars[pos] = (char)(chars[pos] ^ (126 ^ mask));
        }

        displayName = (new String(chars)).intern();
    }
}

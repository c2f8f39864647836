package net;

public class InteractionHandler extends Module3
{
    private final BooleanConfigEntry session = new BooleanConfigEntry(labels[0], this, false);
    private static final String[] labels;

    private static final int[] MASKS = {94, 59, 46, 65, 114, 118, 88};

    // Labels are stored XOR-encoded as length-prefixed chunks and decoded on class load.
    static
    {
        String[] decoded = new String[2];
        String packed = "";
        int length = 11;
        int offset = 0;
        int count = 0;

        while (true)
        {
            decoded[count++] = decode(packed.substring(offset, offset + length), 12);
            offset += length;

            if (offset >= packed.length())
            {
                break;
            }

            length = packed.charAt(offset++);
        }

        labels = decoded;
    }

    public InteractionHandler()
    {
        super(labels[1], Category.WORLD);
    }

    @EventHandler2
    public void onPlayerInteract(PacketEvent packetevent)
    {
        int[] arrayOfInt = SensitivityOption.getFlags();

        if (packetevent.getPacket() instanceof PacketPlayerPosLook)
        {
            if (arrayOfInt != null && (this.context.player == null || this.context.world == null))
            {
                return;
            }

            if (this.context.player.isAlive())
            {
                PacketPlayerPosLook packetplayerposlook = (PacketPlayerPosLook)packetevent.getPacket();
                this.context.getConnection().sendPacket(new PositionRotationPacket(packetplayerposlook.getX(), packetplayerposlook.getY(), packetplayerposlook.getZ(), packetplayerposlook.getYaw(), packetplayerposlook.getPitch(), false));
                packetplayerposlook.setYaw(this.context.player.rotationYaw);
                packetplayerposlook.setPitch(this.context.player.rotationPitch);
                packetevent.setPacket(packetplayerposlook);
            }
        }
    }

    private static String decode(String encoded, int key)
    {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char)(chars[index] ^ (key ^ MASKS[index % 7]));
        }

        return new String(chars).intern();
    }
}

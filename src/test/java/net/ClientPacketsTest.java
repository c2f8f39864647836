package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.Unpooled;

import java.util.EnumSet;

import org.junit.Test;

public class ClientPacketsTest {
    @Test
    public void velocityIsClampedToItsRangeBeforeItIsScaled() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new AudioSettings(7, 0.5D, -5.0D, 5.0D).writeTo(buffer);

        final AudioSettings read = new AudioSettings();
        read.readFrom(buffer);
        assertEquals(7, read.getChannelId());
        assertEquals(4000, read.getAttackSamples());
        assertEquals(-31200, read.getReleaseSamples());
        assertEquals(31200, read.getHoldSamples());
    }

    @Test
    public void clientSettingsReadBackWhatTheyWrote() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new SettingEntry("en_US", 12, VisibilityMode.SYSTEM, true, 0x7F).writeTo(buffer);

        final SettingEntry read = new SettingEntry();
        read.readFrom(buffer);
        assertEquals("en_US", read.getName());
        assertEquals(VisibilityMode.SYSTEM, read.getType());
        assertTrue(read.isEnabled());
        assertEquals(0x7F, read.getFlags());
        assertEquals(0, buffer.readableBytes());
    }

    @Test
    public void positionReadsBackWhichValuesAreRelative() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new PacketPlayerPosLook(1.5D, -2.0D, 3.0D, 90.0F, -10.0F, EnumSet.of(PositionFlags.Y, PositionFlags.X_ROT)).writeTo(buffer);

        final PacketPlayerPosLook read = new PacketPlayerPosLook();
        read.readFrom(buffer);
        assertEquals(-2.0D, read.getY(), 0.0D);
        assertEquals(90.0F, read.getYaw(), 0.0F);
        assertEquals(EnumSet.of(PositionFlags.Y, PositionFlags.X_ROT), read.getFlags());
        assertEquals(0, buffer.readableBytes());
    }

    @Test
    public void anObjectivesRemovalCarriesOnlyItsName() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeString("kills");
        buffer.writeByte(1);

        final PacketPayload2 read = new PacketPayload2();
        read.readFrom(buffer);
        assertEquals("kills", read.getName());
        assertEquals(1, read.getType());
        assertNull(read.getPayload());
        assertEquals(0, buffer.readableBytes());
    }
}

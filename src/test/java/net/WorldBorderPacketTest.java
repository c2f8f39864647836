package net;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class WorldBorderPacketTest {
    @Test
    public void anInitializePacketRebuildsTheSendersBorder() throws Exception {
        final AnimatedViewport sent = new AnimatedViewport();
        sent.setPosition(100.0D, -50.0D);
        sent.setTarget(2000.0D);
        sent.setLimit(1000);
        sent.setLevel(30);
        sent.setStep(8);
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new WorldBorderPacket(sent, WorldBorderAction.INITIALIZE).writeTo(buffer);

        final WorldBorderPacket read = new WorldBorderPacket();
        read.readFrom(buffer);
        assertEquals(0, buffer.readableBytes());
        final AnimatedViewport received = new AnimatedViewport();
        read.apply(received);
        assertEquals(100.0D, received.getX(), 0.0D);
        assertEquals(-50.0D, received.getY(), 0.0D);
        assertEquals(2000.0D, received.getProgress(), 0.0D);
        assertEquals(1000, received.getLimit());
        assertEquals(30, received.getLevel());
        assertEquals(8, received.getStep());
    }

    @Test
    public void aWarningTimePacketChangesOnlyTheWarningTime() throws Exception {
        final AnimatedViewport sent = new AnimatedViewport();
        sent.setLevel(42);
        sent.setStep(9);
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        new WorldBorderPacket(sent, WorldBorderAction.SET_WARNING_TIME).writeTo(buffer);

        final WorldBorderPacket read = new WorldBorderPacket();
        read.readFrom(buffer);
        final AnimatedViewport received = new AnimatedViewport();
        final int step = received.getStep();
        read.apply(received);
        assertEquals(42, received.getLevel());
        assertEquals(step, received.getStep());
    }
}

package net;

import static org.junit.Assert.assertEquals;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class EntitySpawnPacketTest {
    @Test
    public void velocityTravelsOnlyWithAPositiveDataValue() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        final EntitySpawnPacket still = new EntitySpawnPacket();
        still.setVelocityX(5);
        still.writeTo(buffer);
        final EntitySpawnPacket moving = new EntitySpawnPacket();
        moving.setData(3);
        moving.setVelocityX(-400);
        moving.setVelocityY(250);
        moving.setVelocityZ(31000);
        moving.writeTo(buffer);

        final EntitySpawnPacket first = new EntitySpawnPacket();
        first.readFrom(buffer);
        final EntitySpawnPacket second = new EntitySpawnPacket();
        second.readFrom(buffer);
        assertEquals(0, first.getVelocityX());
        assertEquals(3, second.getData());
        assertEquals(-400, second.getVelocityX());
        assertEquals(250, second.getVelocityY());
        assertEquals(31000, second.getVelocityZ());
        assertEquals(0, buffer.readableBytes());
    }
}

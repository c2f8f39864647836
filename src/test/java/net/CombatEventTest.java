package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.netty.buffer.Unpooled;

import org.junit.Test;

public class CombatEventTest {
    @Test
    public void eachStateReadsBackOnlyTheFieldsItWrote() throws Exception {
        final PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        final CombatEvent died = new CombatEvent();
        died.state = CombatState.ENTITY_DIED;
        died.kills = 300;
        died.points = -1;
        died.name = "fell";
        died.writeTo(buffer);
        final CombatEvent ended = new CombatEvent();
        ended.state = CombatState.END_COMBAT;
        ended.level = 40;
        ended.points = 7;
        ended.name = "not sent";
        ended.writeTo(buffer);
        final CombatEvent entered = new CombatEvent();
        entered.state = CombatState.ENTER_COMBAT;
        entered.level = 5;
        entered.writeTo(buffer);

        final CombatEvent first = new CombatEvent();
        first.readFrom(buffer);
        assertEquals(CombatState.ENTITY_DIED, first.state);
        assertEquals(300, first.kills);
        assertEquals(-1, first.points);
        assertEquals("fell", first.name);
        final CombatEvent second = new CombatEvent();
        second.readFrom(buffer);
        assertEquals(40, second.level);
        assertEquals(7, second.points);
        assertNull(second.name);
        final CombatEvent third = new CombatEvent();
        third.readFrom(buffer);
        assertEquals(CombatState.ENTER_COMBAT, third.state);
        assertEquals(0, third.level);
        assertEquals(0, buffer.readableBytes());
    }
}

package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatcherTest {
    private static final class Executor implements TaskExecutor {
        final List<Runnable> tasks = new ArrayList<Runnable>();
        boolean ownThread;

        @Override
        public boolean isOnOwnThread() {
            return this.ownThread;
        }

        @Override
        public void submitTask(final Runnable task) {
            this.tasks.add(task);
        }
    }

    private final List<Listener4> handledBy = new ArrayList<Listener4>();
    private final Packet packet = new Packet() {
        @Override
        public void readFrom(final PacketBuffer buffer) {
        }

        @Override
        public void writeTo(final PacketBuffer buffer) {
        }

        @Override
        public void handle(final Listener4 handler) {
            DispatcherTest.this.handledBy.add(handler);
        }
    };
    private final Listener4 listener = new Listener4() {
        @Override
        public void handle(final Element element) {
        }
    };

    @Test
    public void offTheGameThreadThePacketIsHandedOverAndTheHandlingStops() {
        final Executor executor = new Executor();
        try {
            Dispatcher.dispatch(this.packet, this.listener, executor);
            fail("handling went on off the game thread");
        } catch (DispatchException expected) {
        }
        assertEquals(1, executor.tasks.size());
        assertTrue(this.handledBy.isEmpty());

        executor.tasks.get(0).run();
        assertEquals(1, this.handledBy.size());
        assertSame(this.listener, this.handledBy.get(0));
    }

    @Test
    public void onTheGameThreadThePacketIsHandledInPlace() {
        final Executor executor = new Executor();
        executor.ownThread = true;
        Dispatcher.dispatch(this.packet, this.listener, executor);
        assertTrue(executor.tasks.isEmpty());
    }
}

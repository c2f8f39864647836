package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class PlayerAnimatorTest {
    private static RegistryEntry key(final String name, final int id, final boolean held) {
        final RegistryEntry entry = new RegistryEntry(name, id, "test.movement");
        entry.enabled = held;
        return entry;
    }

    private static MovementInput move(final boolean forward, final boolean left, final boolean back, final boolean right) {
        final GameOptions options = new GameOptions();
        options.keyForward = key("test.forward", 9101, forward);
        options.keyLeft = key("test.left", 9102, left);
        options.keyBack = key("test.back", 9103, back);
        options.keyRight = key("test.right", 9104, right);
        final MovementInput input = new PlayerAnimator(options);
        input.reset();
        return input;
    }

    @Test
    public void heldKeysSetForwardAndStrafe() {
        final MovementInput forwardLeft = move(true, true, false, false);
        assertEquals(1.0F, forwardLeft.moveForward, 0.0F);
        assertEquals(1.0F, forwardLeft.moveStrafe, 0.0F);
        final MovementInput backRight = move(false, false, true, true);
        assertEquals(-1.0F, backRight.moveForward, 0.0F);
        assertEquals(-1.0F, backRight.moveStrafe, 0.0F);
        final MovementInput opposed = move(true, true, true, true);
        assertEquals(0.0F, opposed.moveForward, 0.0F);
        assertEquals(0.0F, opposed.moveStrafe, 0.0F);
    }

    @Test
    public void aHeldKeyReachesTheInputThroughTheGamesBinding() {
        final MovementInput input = new PlayerAnimator(new GameOptions());
        RegistryEntry.setEnabled(Keyboard.KEY_W, true);
        RegistryEntry.setEnabled(Keyboard.KEY_D, true);
        input.reset();
        RegistryEntry.setEnabled(Keyboard.KEY_W, false);
        RegistryEntry.setEnabled(Keyboard.KEY_D, false);
        assertEquals(1.0F, input.moveForward, 0.0F);
        assertEquals(-1.0F, input.moveStrafe, 0.0F);
    }
}

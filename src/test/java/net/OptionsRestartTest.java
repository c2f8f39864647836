package net;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class OptionsRestartTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aReboundKeyMovesThePlayerAfterARestart() throws Exception {
        final File file = folder.newFile("options.txt");
        final GameOptions before = new GameOptions(file);
        // as the controls screen binds a typed key, with no save after it
        before.setEntryId(before.keyForward, Keyboard.KEY_UP);
        final MovementInput input = new PlayerAnimator(new GameOptions(file));
        RegistryEntry.setEnabled(Keyboard.KEY_UP, true);
        input.reset();
        RegistryEntry.setEnabled(Keyboard.KEY_UP, false);
        assertEquals(1.0F, input.moveForward, 0.0F);
    }
}

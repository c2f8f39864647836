package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundSetupTest {
    @Test
    public void theInitializerHandsTheEngineALibrarySoundSystemOfItsOwn() {
        final SoundEngine engine = new SoundEngine(null, new GameOptions());
        new SoundSystemInitializer(engine).run();

        assertTrue(SoundEngine.getSoundSystem(engine) instanceof LibrarySoundSystem);
        assertSame(engine, SoundEngine.getSoundSystem(engine).owner);
    }

    @Test
    public void aSoundFileEntryHandsOutAFreshCopyEachTime() {
        final TextureRegion sound = new TextureRegion(new ResourceKey2("minecraft", "step/grass1"), 1.0D, 0.8D, false);
        final TextureRegionEntry entry = new TextureRegionEntry(sound, 3);
        final TextureRegion first = (TextureRegion) entry.getValue();
        // a pool scales the picked sound's volume and pitch in place; the entry's own sound must not change
        first.setX(first.getX() * 0.5D);
        first.setY(first.getY() * 0.5D);

        final TextureRegion second = (TextureRegion) entry.getValue();
        assertNotSame(first, second);
        assertEquals(1.0D, second.getX(), 0.0D);
        assertEquals(0.8D, second.getY(), 0.0D);
        assertSame(sound.getTarget(), second.getTarget());
        assertEquals(3, entry.getWeight());
    }
}

package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class StartupHookTest {
    private static final class Storage extends ConfigStorage {
        private final String marker;
        String loaded;

        Storage(final String marker) {
            this.marker = marker;
        }

        @Override
        public String readFile(final String path) {
            return StartupHook.MARKER.equals(path) ? this.marker : null;
        }

        @Override
        public boolean loadConfig(final String path, final boolean keys) {
            this.loaded = path;
            return true;
        }
    }

    @Test
    public void theMarkedConfigIsLoadedFromTheConfigFolder() {
        final Storage storage = new Storage(" pvp \n");
        StartupHook.loadMarked(storage);
        assertEquals(ConfigCommand.FOLDER + File.separator + "pvp.json", storage.loaded);
    }

    @Test
    public void noMarkOrABlankMarkLoadsNothing() {
        final Storage none = new Storage(null);
        StartupHook.loadMarked(none);
        assertNull(none.loaded);

        final Storage blank = new Storage("  \n");
        StartupHook.loadMarked(blank);
        assertNull(blank.loaded);
    }
}

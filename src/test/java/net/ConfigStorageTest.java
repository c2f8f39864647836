package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigStorageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ConfigStorage storage = new ConfigStorage();

    private static Module3 module(final int key) {
        return new Module3("Sprint", key, Category.MOVE) {
        };
    }

    @Test
    public void aSavedModuleStateRestoresItsKey() {
        final Module3 target = module(0);
        this.storage.apply(target, null, this.storage.toJson(module(42), null), true);
        assertEquals(42, target.getKey());
        assertFalse(target.isEnabled());
    }

    @Test
    public void keysAreKeptWhenLoadingWithoutKeys() {
        final Module3 target = module(7);
        this.storage.apply(target, null, this.storage.toJson(module(42), null), false);
        assertEquals(7, target.getKey());
    }

    @Test
    public void aMissingOrBrokenConfigIsNotLoaded() throws Exception {
        final File broken = this.folder.newFile("broken.json");
        FileUtils.writeStringToFile(broken, "not json {", StandardCharsets.UTF_8);

        assertFalse(this.storage.loadConfig(new File(this.folder.getRoot(), "missing.json").getPath(), true));
        assertFalse(this.storage.loadConfig(broken.getPath(), true));
    }
}

package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsonEntryStoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedAccountsAreLoadedBackInOrder() throws Exception {
        final File file = new File(this.folder.getRoot(), "alts.json");
        final JsonEntryStore store = new JsonEntryStore(file);
        store.add(new ConfigEntry("first@mail", "secret", "First"));
        store.add(new ConfigEntry("second@mail", "", "Second"));
        store.save();

        final JsonEntryStore loaded = new JsonEntryStore(file);
        assertEquals(2, loaded.getEntries().size());
        assertEquals("first@mail", loaded.getDefaultEntry().getEmail());
        assertEquals("secret", loaded.getDefaultEntry().getPassword());
        assertEquals("Second", loaded.getEntries().get(1).getUsername());
        assertTrue(loaded.getEntries().get(1).hasNoFallback());
    }

    @Test
    public void aBrokenFileGivesNoAccounts() throws Exception {
        final File file = this.folder.newFile("alts.json");
        FileUtils.writeStringToFile(file, "{not a list", StandardCharsets.UTF_8);

        final JsonEntryStore store = new JsonEntryStore(file);
        assertTrue(store.getEntries().isEmpty());
        assertNull(store.getDefaultEntry());
    }
}

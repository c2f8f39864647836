package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileResourceLocatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void packFolderOpensItsFilesAndKnowsItsFolders() throws Exception {
        final File root = this.folder.newFolder("pack");
        FileUtils.writeStringToFile(new File(root, "shaders/final.fsh"), "void main() {}", StandardCharsets.UTF_8);
        final FileResourceLocator pack = new FileResourceLocator("pack", root);

        try (InputStream stream = pack.openStream("shaders/final.fsh")) {
            assertEquals("void main() {}", IOUtils.toString(stream, StandardCharsets.UTF_8));
        }
        assertTrue(pack.hasResource("/shaders"));
        assertEquals("pack", pack.getName());
    }

    @Test
    public void missingFilesAndFoldersAreNotFound() throws Exception {
        final FileResourceLocator pack = new FileResourceLocator("pack", this.folder.newFolder("pack"));

        assertNull(pack.openStream("shaders/missing.fsh"));
        assertFalse(pack.hasResource("/shaders"));
    }
}

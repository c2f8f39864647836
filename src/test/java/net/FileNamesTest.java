package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileNamesTest {
    @Test
    public void keepsPrintableCharacters() {
        assertTrue(FileNames.isUnsafeChar('a'));
        assertTrue(FileNames.isUnsafeChar(' '));
    }

    @Test
    public void dropsFormattingAndControlCharacters() {
        assertFalse(FileNames.isUnsafeChar('\u00a7'));
        assertFalse(FileNames.isUnsafeChar('\n'));
        assertFalse(FileNames.isUnsafeChar((char) 127));
    }

    @Test
    public void sanitizeRemovesWhatIsNotKept() {
        assertEquals("abc", FileNames.sanitize("a\u00a7b\nc"));
        assertEquals("", FileNames.sanitize(""));
    }
}

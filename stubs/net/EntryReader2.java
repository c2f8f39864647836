// Stand-in for the host game engine's entry reader2 (not rebuilt here).
package net;

import java.io.InputStream;

public class EntryReader2 {
    private InputStream inputStream;

    public InputStream getInputStream() {
        return this.inputStream;
    }

    public FlagListHolder getSection(String string0) {
        return null;
    }
}

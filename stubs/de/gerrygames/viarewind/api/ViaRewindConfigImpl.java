// Stand-in for the protocol-translation library's rewind config file (outside code, not rebuilt here).
package de.gerrygames.viarewind.api;

import java.io.File;

public class ViaRewindConfigImpl {
    private final File file;

    public ViaRewindConfigImpl(File file) {
        this.file = file;
    }

    public void reloadConfig() {
    }
}

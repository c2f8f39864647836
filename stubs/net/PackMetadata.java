// Stand-in for the host game engine's resource pack metadata section (not rebuilt here).
package net;

public class PackMetadata {
    private final Element description;

    public PackMetadata(Element description) {
        this.description = description;
    }

    public Element getDescription() {
        return this.description;
    }
}

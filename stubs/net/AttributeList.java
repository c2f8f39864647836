// Stand-in for the host game engine's vertex attribute list of a vertex format (not rebuilt here).
package net;

public class AttributeList {

    public int getSize() {
        return 0;
    }
}

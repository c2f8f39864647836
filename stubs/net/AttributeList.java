// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class AttributeList {

    public int getSize() {
        return 0;
    }
}

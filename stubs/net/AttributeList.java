// Stand-in for the host game engine's type (not rebuilt here).
package net;

public class AttributeList {

    public Object getSize() {
        return null;
    }
}

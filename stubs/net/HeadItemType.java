// Stand-in for the host game engine's head item type (not rebuilt here).
package net;

public class HeadItemType {
    public HeadItemType(int int0, String string1) {
    }
}

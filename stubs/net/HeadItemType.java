// Stand-in for the host game engine's head item type (not rebuilt here).
package net;

public class HeadItemType extends ItemType {
    public HeadItemType(int id, String name) {
        super(id, name);
    }
}

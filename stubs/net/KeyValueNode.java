// Stand-in for the host game engine's key value node (not rebuilt here).
package net;

public class KeyValueNode {
    public KeyValueNode next;
    public boolean key;
    public Object value;
    public int hash;

    public KeyValueNode(int int0, int int1, Object object2, KeyValueNode keyValueNode3) {
    }
}

// Stand-in for the host game engine's int-keyed hash map entry (not rebuilt here).
package net;

public class KeyValueNode {
    final int key;
    Object value;
    KeyValueNode next;
    final int hash;

    KeyValueNode(int hash, int key, Object value, KeyValueNode next) {
        this.value = value;
        this.next = next;
        this.key = key;
        this.hash = hash;
    }
}

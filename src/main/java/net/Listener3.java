/*
 * Callback that is handed an ItemContainer through its single handle method.
 */
package net;

public interface Listener3 {
    void handle(ItemContainer inventory);
}

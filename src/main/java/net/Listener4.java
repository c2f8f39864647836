/*
 * A single-method callback that receives an Element to handle.
 */
package net;

public interface Listener4 {
    void handle(Element element);
}

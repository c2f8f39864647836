/*
 * Callback that receives a boolean flag together with an int value.
 */
package net;

public interface ValueListener
{
    void accept(boolean flag, int value);
}

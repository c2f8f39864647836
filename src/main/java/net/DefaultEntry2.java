/*
 * Declares an EventBroadcaster subclass that adds no members and no behaviour of its own.
 */
package net;

public class DefaultEntry2 extends EventBroadcaster
{
}

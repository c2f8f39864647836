/*
 * TranslatedException subclass that passes a message and varargs format arguments straight to its
 * parent.
 */
package net;

public class TemplatedException extends TranslatedException
{
    public TemplatedException(final String s, final Object... array) {
        super(s, array);
    }
}

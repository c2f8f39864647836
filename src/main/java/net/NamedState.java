/*
 * A contract for state that exposes a name, an active flag and an Element.
 */
package net;

public interface NamedState
{
    String getName();

    boolean isActive();

    Element getElement();
}

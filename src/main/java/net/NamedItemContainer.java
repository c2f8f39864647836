/*
 * Item container named either by a plain string, which is not marked custom, or by an element's
 * label, which is.
 */
package net;

public class NamedItemContainer extends ItemContainer
{
    public NamedItemContainer(final String name, final int size)
    {
        super(name, /* hasCustomName */ false, size);
    }

    public NamedItemContainer(final Element displayName, final int size)
    {
        super(displayName, size);
    }
}

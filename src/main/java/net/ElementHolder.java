/*
 * Holds an Element array and returns the same reference it received.
 */
package net;

public class	ElementHolder
{
    private final Element[]	elements;

    public	ElementHolder(Element[] array)
    {
        elements	= array;
    }

    public Element[]	getElements()
    {
        return	elements;
    }
}

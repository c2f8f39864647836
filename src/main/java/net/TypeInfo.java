/*
 * Descriptor subclass that adds nothing and only forwards the id, display name and discrete flag.
 */
package net;

public class TypeInfo extends Descriptor
{

    public TypeInfo(int id, String displayName, boolean isDiscrete)
    {
        super(id, displayName, isDiscrete);
    }
}

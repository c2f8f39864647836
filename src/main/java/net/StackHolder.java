/*
 * A component that holds one Entity2, fixed when it is constructed.
 */
package net;

public class StackHolder extends AbstractComponent
{
    private final Entity2 stack;

    public StackHolder(Entity2 stack)
    {
        this.stack = stack;
    }

    public Entity2 getStack()
    {
        return this.stack;
    }
}

/*
 * Creates a BlockBase subclass whose constructor always passes true upward.
 */
package net;

public class SimpleBlock extends BlockBase
{
    protected SimpleBlock()
    {
        super(true);
    }
}

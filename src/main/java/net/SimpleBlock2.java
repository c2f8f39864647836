/*
 * A block that only passes false to the BlockBase constructor.
 */
package net;

public class SimpleBlock2 extends BlockBase
{
    protected SimpleBlock2()
    {
        super(false);
    }
}

/*
 * Mutable pair of int x and y values that is also a PlacementHook.
 */
package net;

public class Point2 implements PlacementHook
{
    public int x;
    public int y;

    public Point2(int par1, int par2)
    {
        this.x = par1;
        this.y = par2;
    }
}

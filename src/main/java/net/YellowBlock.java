/*
 * Provides a BlockClassKind whose getColor always reports ChatColor.YELLOW.
 */
package net;

public class YellowBlock extends BlockClassKind
{
    @Override
    public ChatColor getColor()
    {
        return ChatColor.YELLOW;
    }
}

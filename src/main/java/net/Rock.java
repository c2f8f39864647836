/*
 * Decides which blocks a tool of a given material can harvest and how fast it breaks them, with
 * the rule set chosen by static flags on ItemStack. ALLOWED_ITEMS goes to the Ladder superclass
 * together with the material. isAllowedItem gates harvesting by harvest level and map colour.
 * getSpeedFactor returns efficiencyOnProperMaterial for matching map colours and otherwise defers
 * to the superclass.
 */
package net;

import com.google.common.collect.Sets;

import java.util.Set;

public class Rock extends Ladder
{
    private static final Set ALLOWED_ITEMS = Sets.newHashSet(new WorldBlock[] {Blocks2.ACTIVATOR_RAIL, Blocks2.COAL_ORE, Blocks2.COBBLESTONE, Blocks2.DETECTOR_RAIL, Blocks2.DIAMOND_BLOCK, Blocks2.DIAMOND_ORE, Blocks2.DOUBLE_STONE_SLAB, Blocks2.GOLDEN_RAIL, Blocks2.GOLD_BLOCK, Blocks2.GOLD_ORE, Blocks2.ICE, Blocks2.IRON_BLOCK, Blocks2.IRON_ORE, Blocks2.LAPIS_BLOCK, Blocks2.LAPIS_ORE, Blocks2.LIT_REDSTONE_ORE, Blocks2.MOSSY_COBBLESTONE, Blocks2.NETHERRACK, Blocks2.PACKED_ICE, Blocks2.RAIL, Blocks2.REDSTONE_ORE, Blocks2.SANDSTONE, Blocks2.RED_SANDSTONE, Blocks2.STONE, Blocks2.STONE_SLAB});

    protected Rock(ToolMaterial material)
    {
        super(2.0F, material, ALLOWED_ITEMS);
    }

    @Override
    public boolean isAllowedItem(WorldBlock blockIn)
    {
        boolean flag = ItemStack.getFlag();

        // Reduced rules while the flag is set
        if (flag)
        {
            // With the flag set, obsidian needs an odd harvest level (1 or 3 pass, 2 fails), and
            // any other block only needs map colour ROCK.
            return blockIn == Blocks2.OBSIDIAN ? (toolMaterial.getHarvestLevel() & 1) != 0 : blockIn.getMapColor() == Material3.ROCK;
        }

        // Without the flag, obsidian needs exactly level 3. Diamond, emerald, gold and redstone
        // need level 2 or more, iron and lapis need 1 or more, and anything else passes on ROCK,
        // IRON or ANVIL colour. For example, level 1 harvests iron ore but not gold ore.
        return blockIn == Blocks2.OBSIDIAN ? toolMaterial.getHarvestLevel() == 3 : (blockIn != Blocks2.DIAMOND_BLOCK && blockIn != Blocks2.DIAMOND_ORE ? (blockIn != Blocks2.EMERALD_ORE && blockIn != Blocks2.EMERALD_BLOCK ? (blockIn != Blocks2.GOLD_BLOCK && blockIn != Blocks2.GOLD_ORE ? (blockIn != Blocks2.IRON_BLOCK && blockIn != Blocks2.IRON_ORE ? (blockIn != Blocks2.LAPIS_BLOCK && blockIn != Blocks2.LAPIS_ORE ? (blockIn != Blocks2.REDSTONE_ORE && blockIn != Blocks2.LIT_REDSTONE_ORE ? blockIn.getMapColor() == Material3.ROCK || blockIn.getMapColor() == Material3.IRON || blockIn.getMapColor() == Material3.ANVIL : toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 1) : toolMaterial.getHarvestLevel() >= 1) : toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 2) : toolMaterial.getHarvestLevel() >= 2);
    }

    @Override
    public float getSpeedFactor(ItemStack stack, WorldBlock state)
    {
        boolean flag = ItemStack.isUnguarded();

        // Only iron counts while the flag is clear
        if (!flag)
        {
            // With the flag clear, only IRON-coloured blocks get full efficiency; rock and
            // everything else use the superclass value.
            return state.getMapColor() != Material3.IRON ? super.getSpeedFactor(stack, state) : efficiencyOnProperMaterial;
        }

        // With the flag set, IRON, ANVIL and ROCK colours all get efficiencyOnProperMaterial.
        return state.getMapColor() != Material3.IRON && state.getMapColor() != Material3.ANVIL ? (state.getMapColor() == Material3.ROCK ? efficiencyOnProperMaterial : super.getSpeedFactor(stack, state)) : efficiencyOnProperMaterial;
    }
}

/*
 * Defines a 3x3 pattern of eight paper stacks around a filled map that yields an empty map, adding
 * a map-scale check and tagging the result. accepts first runs the parent PortalPattern match;
 * only when PortalPattern's shared static pattern cache is unset does it also find the first
 * filled map and require its scale to be below 4. find copies that map as a single item and sets a
 * boolean under key in its tag compound. It then sets the shared cache when Entity2 markers are
 * null, which changes how later calls to both methods behave.
 */
package net;

public class ColumnFeature extends PortalPattern
{
	/**
	 * Tag name that find sets to true on the result; it is built once in the static block below.
	 */
	private static final String key;

	static
	{
		char[] chars = "".toCharArray();

		// xor-masked tag name
		for (int index = 0; index < chars.length; index++)
		{
			int mask;

			// The mask cycles through seven values by index mod 7, and each char is xored with 119
			// ^ mask.
			switch (index % 7)
			{
				case 0:
					mask = 24;
					break;
				case 1:
					mask = 1;
					break;
				case 2:
					mask = 118;
					break;
				case 3:
					mask = 85;
					break;
				case 4:
					mask = 116;
					break;
				case 5:
					mask = 111;
					break;
				default:
					mask = 117;
					break;
			}

			chars[index] = (char) (chars[index] ^ (119 ^ mask));
		}

		// Interned so every instance shares one string.
		key = new String(chars).intern();
	}

    public ColumnFeature()
    {
        // The stacks are in row-major order, so index 4 is the centre slot of the 3x3 grid and
        // holds the filled map.
        super(3, 3, new ItemStack[] {new ItemStack(Items.paper), new ItemStack(Items.paper), new ItemStack(Items.paper), new ItemStack(Items.paper), new ItemStack(Items.filledMap, 0, 32767), new ItemStack(Items.paper), new ItemStack(Items.paper), new ItemStack(Items.paper), new ItemStack(Items.paper)}, new ItemStack(Items.emptyMap, 0, 0));
    }

    @Override
    public boolean accepts(Inventory inventory, World world)
    {
    	// The cache is read before the parent match, so a cache set by find affects only later
    	// calls.
    	int[] cache = PortalPattern.getPatternCache();
    	boolean matches = super.accepts(inventory, world);

    	// With a cache present, the parent match alone decides and the scale check is skipped.
    	if (cache != null)
    	{
    		return matches;
    	}

		if (!matches)
		{
		    return false;
		}
		else
		{
		    ItemStack map = null;

		    // The map == null condition stops the scan at the first filled map, so later maps are
		    // ignored.
		    for (int slot = 0; slot < inventory.getSizeInventory() && map == null; ++slot)
		    {
		        ItemStack stack = inventory.getStackInSlot(slot);

		        if (stack != null && stack.getItem() == Items.filledMap)
		        {
		            map = stack;
		        }
		    }

		    if (map == null)
		    {
		        return false;
		    }
		    else
		    {
		        MapState mapState = Items.filledMap.getOrCreateData(map, world);

		        if (mapState != null)
		        {
		            // Scale 3 passes and scale 4 fails, so a map already at scale 4 is rejected.
		            return mapState.scale < 4;
		        }
		        else
		        {
		            return false;
		        }
		    }
		}
    }

    @Override
    public ItemStack find(Inventory inventory)
    {
        int[] cache = PortalPattern.getPatternCache();

        ItemStack map = null;

        if (cache == null)
        {
            for (int slot = 0; slot < inventory.getSizeInventory() && map == null; ++slot)
            {
                ItemStack stack = inventory.getStackInSlot(slot);

                if (stack != null && stack.getItem() == Items.filledMap)
                {
                    map = stack;
                }
            }

            // Copied so the stack in the inventory is not changed, and trimmed to a single item.
            map = map.copy();
            map.stackSize = 1;
        }

        if (map.getTagCompound() == null && cache == null)
        {
            map.setTagCompound(new CompoundTag());
        }

        map.getTagCompound().putBoolean(key, true);
        // The shared cache is set only when Entity2 has no markers yet.
        if(Entity2.getMarkers() == null) {
        	PortalPattern.setPatternCache(new int[4]);
        }
        return map;
    }
}

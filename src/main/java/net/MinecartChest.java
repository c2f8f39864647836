/*
 * Implements a chest minecart, a 27-slot inventory entity built over AbstractInventory. The static
 * initializer decodes two key strings once, before any instance exists. The damage handler reads
 * the first key as a game rule name, and getName returns the second key. Opening the cart pairs
 * its inventory with the player's inventory through a ChestContainer.
 */
package net;

public class MinecartChest extends AbstractInventory
{
    private static final String[] lookupKeys;

    static
    {
        // Decodes the packed key table: each chunk is preceded by its length and XOR-masked
        String[] keys = new String[2];
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        // The first chunk's length is the char value 13. Each later length is read from the char
        // that follows the previous chunk.
        char chunkLength = '\r';
        int pos = -1;
        while (true)
        {
            // Starting pos at -1 makes the first chunk begin at index 0. After that, this
            // increment steps past each length char.
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++)
            {
                int mask;
                switch (j % 7)
                {
                    case 0:
                        mask = 104;
                        break;
                    case 1:
                        mask = 10;
                        break;
                    case 2:
                        mask = 35;
                        break;
                    case 3:
                        mask = 93;
                        break;
                    case 4:
                        mask = 19;
                        break;
                    case 5:
                        mask = 82;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                // The mask cycles every seven positions and is combined with 12, so position 0 is
                // XORed with 12 ^ 104 = 108.
                chars[j] = (char) (chars[j] ^ (12 ^ mask));
            }
            // Interning gives equal decoded keys one shared String instance.
            keys[index++] = new String(chars).intern();
            if ((pos += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(pos);
                continue;
            }
            break;
        }
        lookupKeys = keys;
    }
    
    public MinecartChest(World world)
    {
        super(world);
    }
    
    public MinecartChest(World world, double x, double y, double z)
    {
        super(world, x, y, z);
    }
    
    /**
     * Drops the chest as an item if the game rule allows it.
     */
    @Override
    public void applyDrag(DamageSource source)
    {
        super.applyDrag(source);

        // The superclass runs first, and the chest item drops only when the rule named by the
        // first key is true.
        if (this.world.getGameRules().getBoolean(lookupKeys[0]))
        {
            // Drops exactly one chest item with a vertical offset of zero.
            this.dropItemWithOffset(Item.getItemFromBlock(Blocks2.chest), 1, 0.0F);
        }
    }
    
    /**
     * Returns the number of slots in the chest.
     */
    @Override
    public int size2()
    {
        return 27;
    }
    
    /**
     * Returns the minecart's type.
     */
    @Override
    public ExecutionFlags getMinecartType()
    {
        return ExecutionFlags.CHEST;
    }
    
    /**
     * Returns the BlockState to display
     */
    @Override
    public BlockState getDefaultDisplayTile()
    {
        return Blocks2.chest.getDefaultState().withProperty(BlockProperties.FACING, Direction2.NORTH);
    }
    
    /**
     * Returns the default display tile index offset
     */
    @Override
    public int getDefaultDisplayOffset()
    {
        return 8;
    }
    
    @Override
    public String getName()
    {
        // The display name is the second decoded key.
        return lookupKeys[1];
    }

    @Override
    public Container findPath(PlayerInventory inventory, LivingEntity2 player)
    {
        // Each call builds a new container that links the player's inventory to this cart.
        return new ChestContainer(inventory, this, player);
    }
}

/*
 * Produces a text description of the block at an owner tile entity's position, and can be run as a
 * Callable. describe() reads the block's numeric id, then formats it together with the block's
 * unlocalized name and class name. If that lookup or formatting throws, it falls back to a prefix
 * string followed by the bare id. Both strings come from the table built in the static block.
 */
package net;

import java.util.concurrent.Callable;

class ItemNameCallable implements Callable
{
    final AbstractTileEntity owner;
    /**
     * Index 1 is a format taking three arguments (id, unlocalized name, class name); index 0 is
     * the fallback prefix.
     */
    private static final String[] formats;

    static
    {
        // Decodes the packed string table; each chunk is preceded by its length.
        String[] astring = new String[2];
        // l is the next free slot in astring, j is the read position in s1, and chunkLength is the
        // size of the next chunk. The first size is fixed at 4; with it, j goes to 0, s1[0..4) is
        // read and j moves to 4, where the next size is read, and ++j then starts the following
        // chunk at 5.
        int l = 0;
        String s1 = "";
        int i = s1.length();
        char chunkLength = 4;
        int j = -1;

        while (true)
        {
            ++j;
            char[] achar = s1.substring(j, j + chunkLength).toCharArray();

            for (int k = 0; k < achar.length; ++k)
            {
                int i1;

                switch (k % 7)
                {
                    case 0:
                        i1 = 2;
                        break;

                    case 1:
                        i1 = 62;
                        break;

                    case 2:
                        i1 = 127;
                        break;

                    case 3:
                        i1 = 76;
                        break;

                    case 4:
                        i1 = 19;
                        break;

                    case 5:
                        i1 = 91;
                        break;

                    default:
                        i1 = 36;
                }

                achar[k] = (char)(achar[k] ^ (36 ^ i1));
            }

            astring[l++] = (new String(achar)).intern();
            j += chunkLength;

            if (j >= i)
            {
                break;
            }

            chunkLength = s1.charAt(j);
        }

        formats = astring;
    }

    ItemNameCallable(AbstractTileEntity owner)
    {
        this.owner = owner;
    }

    public String describe() throws Exception
    {
        // The id is read outside the try, so a failure while reading the world state reaches the
        // caller.
        int i = WorldBlock.getId(this.owner.world.getBlockState(this.owner.pos).getBlock());

        // Anything thrown by getById or the calls on its result is caught, and the fallback still
        // returns a description containing the id.
        try
        {
            return String.format(formats[1], Integer.valueOf(i), WorldBlock.getById(i).getUnlocalizedName(), WorldBlock.getById(i).getClass().getCanonicalName());
        }
        catch (Throwable throwable)
        {
            return (new StringBuilder(formats[0])).append(i).toString();
        }
    }

    @Override
    public Object call() throws Exception
    {
        return this.describe();
    }
}

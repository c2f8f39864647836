package net;

import java.util.concurrent.Callable;

class DescriptionCallable implements Callable
{
    final Entity2 owner;

    DescriptionCallable(Entity2 entity)
    {
        this.owner = entity;
    }

    public String buildDescription() throws Exception
    {
        return EntityList.getName(this.owner) + label + this.owner.getClass().getCanonicalName() + ")";
    }

    @Override
    public Object call() throws Exception
    {
        return this.buildDescription();
    }

    private static final int[] MASKS = {66, 101, 1, 15, 37, 113, 13};
    private static final String label = decode("", 63);

    // The label is stored XOR-encoded and decoded on class load.
    private static String decode(String encoded, int key)
    {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++)
        {
            chars[index] = (char)(chars[index] ^ (key ^ MASKS[index % 7]));
        }

        return new String(chars).intern();
    }
}

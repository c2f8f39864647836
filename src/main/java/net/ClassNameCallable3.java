package net;

import java.util.concurrent.Callable;

class ClassNameCallable3 implements Callable
{
    private static final int[] MASKS = {42, 6, 25, 57, 86, 42, 10};
    private static final String label = decode("", 108);
    final ResourceManager owner;
    private final Texture2 target;

    ClassNameCallable3(ResourceManager instance, Texture2 textureIn)
    {
        this.owner = instance;
        this.target = textureIn;
    }

    public String getTargetClassName() throws Exception
    {
        return target.getClass().getName();
    }

    @Override
    public Object call() throws Exception
    {
        return this.getTargetClassName();
    }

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

/*
 * Holds fog state values: a GlCapability built with 2912, an integer end, and start, density and
 * scale floats, each starting at the default shown. Code outside this class can create an instance
 * only through the constructor that takes a GlModeMap. That constructor delegates to the private
 * no-argument one and does not store its argument.
 */
package net;

class FogState
{
    public GlCapability fogParams = new GlCapability(2912);
    public int fogEnd = 2048;
    public float fogDensity = 1.0F;
    public float fogStart = 0.0F;
    public float fogScale = 1.0F;
    private static final String key;

    static
    {
        // Decodes the obfuscated string constant.
        char[] achar = "".toCharArray();

        for (int i = 0; i < achar.length; ++i)
        {
            int j;

            switch (i % 7)
            {
                case 0:
                    j = 6;
                    break;

                case 1:
                    j = 4;
                    break;

                case 2:
                    j = 69;
                    break;

                case 3:
                    j = 99;
                    break;

                case 4:
                    j = 98;
                    break;

                case 5:
                    j = 31;
                    break;

                default:
                    j = 13;
            }

            achar[i] = (char)(achar[i] ^ (117 ^ j));
        }

        key = (new String(achar)).intern();
    }

    private FogState() {}

    /**
     * The owner parameter only gives package code a way in; the instance keeps no reference to it.
     */
    FogState(GlModeMap owner)
    {
        this();
    }
}

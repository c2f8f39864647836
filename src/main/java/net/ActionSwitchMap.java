/*
 * Builds a table from each UseAction ordinal to a small case number from 1 to 5. The table is
 * filled once, when the class is first initialised, so other code can switch on a plain int
 * instead of the enum.
 */
package net;

final class ActionSwitchMap
{
    /**
     * Indexed by UseAction ordinal. A mapped constant holds 1 to 5, for example
     * switchMap[EAT.ordinal()] is 2, and any constant without an assignment below keeps the
     * default 0.
     */
    static final int[] switchMap;
    private static final String label;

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
                    j = 15;
                    break;

                case 1:
                    j = 42;
                    break;

                case 2:
                    j = 29;
                    break;

                case 3:
                    j = 31;
                    break;

                case 4:
                    j = 7;
                    break;

                case 5:
                    j = 41;
                    break;

                default:
                    j = 96;
            }

            achar[i] = (char)(achar[i] ^ (102 ^ j));
        }

        label = (new String(achar)).intern();
        // Sizing from values() makes every ordinal a valid index, so a lookup never goes out of
        // bounds even for constants that are not assigned here.
        switchMap = new int[UseAction.values().length];

        // Constants missing at runtime are left unmapped.
        try
        {
            // Each assignment has its own try, so a NoSuchFieldError for one constant skips only
            // that entry and the later assignments still run.
            switchMap[UseAction.NONE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            switchMap[UseAction.EAT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            switchMap[UseAction.DRINK.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            switchMap[UseAction.BLOCK.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            switchMap[UseAction.BOW.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}

/*
 * Shares one replaceable string array across subclasses; the static initializer installs an empty
 * two-slot array only when none is set.
 */
package net;

public abstract class StringTable2 implements StringTableHolder {
    public abstract String getTypeName();

    private static String[] strings;

    public static void setStrings(final String[] strings) {
        StringTable2.strings = strings;
    }

    public static String[] getStrings() {
        return StringTable2.strings;
    }

    static {
        if (getStrings() == null) {
            setStrings(new String[2]);
        }
    }
}

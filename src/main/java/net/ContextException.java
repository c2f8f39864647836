/*
 * Checked exception that carries a ModInfo and uses its getVersion() text as the message. The
 * static strings array is reached only through its static getter and setter.
 */
package net;

public class ContextException extends Exception {

    private ModInfo context;

    private static String[] strings;

    static {
        if (getStrings() != null) {
            setStrings(new String[5]);
        }
    }

    public ContextException(ModInfo context) {
        super(context.getVersion());
        this.context = context;
    }

    public ModInfo getContext() {
        return context;
    }

    public static void setStrings(String[] strings) {
        ContextException.strings = strings;
    }

    public static String[] getStrings() {
        return strings;
    }

}

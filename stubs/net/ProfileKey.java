// Stand-in for the host game engine's click event of a chat text style: an action and its value (not rebuilt here). It
// also keeps the string guard that the key/value pairs read and set (set: callers take their real path).
package net;

public class ProfileKey {
    private static String[] sharedStrings = new String[2];
    private final ClickAction action;
    private final String value;

    public ProfileKey(ClickAction action, String value) {
        this.action = action;
        this.value = value;
    }

    public static String[] getSharedStrings() {
        return sharedStrings;
    }

    public static void setSharedStrings(String[] strings) {
        sharedStrings = strings;
    }

    public ClickAction getAction() {
        return this.action;
    }

    public ClickAction getProfile() {
        return this.action;
    }

    public String getValue() {
        return this.value;
    }

    public String getName() {
        return this.value;
    }
}

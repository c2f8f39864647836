// Stand-in for the host's guard table holder (not rebuilt here): its table stays set, the value under which the font
// renderer takes its real path.
package net;

public class TableHolder {
    private static final String[] tables = new String[0];

    public static void setTables(String[] tables) {
    }

    public static String[] getTables() {
        return tables;
    }
}

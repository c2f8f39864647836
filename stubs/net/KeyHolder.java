// Stand-in for the host engine's holder of the guard keys read by the structure pieces (not rebuilt here).
package net;

class KeyHolder {
    private static String[] keys = new String[0];

    static String[] getKey() {
        return keys;
    }

    static void setKeys(String[] keys) {
        KeyHolder.keys = keys;
    }
}

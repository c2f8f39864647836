// Stand-in for the host engine's holder of the guard read by the structure piece registry (not rebuilt here): it stays empty, which is the path the callers take.
package net;

class PieceFlags {
    private static String value;

    static String getFlag() {
        return value;
    }
}

// Stand-in for the host engine's holder of the guard read by the block decorator (not rebuilt here): it stays empty, which is the path the callers take.
package net;

class GeneratorFlags {
    private static String value;

    static String getFlag() {
        return value;
    }
}

// Stand-in for the host engine's holder of the guard read by the stone brick decorator (not rebuilt here): it stays empty, which is the path the callers take.
package net;

class IntegrityCheck {
    private static String value;

    static String token() {
        return value;
    }
}

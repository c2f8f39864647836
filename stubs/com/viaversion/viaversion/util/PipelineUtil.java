// Stand-in for the protocol-translation library's pipeline helpers (outside code, not rebuilt here).
package com.viaversion.viaversion.util;

public class PipelineUtil {
    public static boolean containsCause(Throwable t, Class<?> type) {
        while (t != null) {
            if (type.isInstance(t)) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }
}

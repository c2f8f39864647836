// Stand-in for the protocol-translation library's mapping data loader (outside code, not rebuilt here).
package com.viaversion.viaversion.api.data;

public class MappingDataLoader {
    private static boolean cacheMappings;

    public static void enableMappingsCache() {
        cacheMappings = true;
    }
}

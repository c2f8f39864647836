// Stand-in for the protocol-translation library's default server version provider (outside code, not rebuilt here).
package com.viaversion.viaversion.protocols.base;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.version.VersionProvider;

public class BaseVersionProvider implements VersionProvider {
    public int getClosestServerProtocol(UserConnection connection) throws Exception {
        throw new UnsupportedOperationException();
    }
}

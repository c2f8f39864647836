// Stand-in for the protocol-translation library's protocol pipeline of one connection (outside code, not rebuilt here).
package com.viaversion.viaversion.protocol;

import com.viaversion.viaversion.api.connection.UserConnection;

public class ProtocolPipelineImpl {
    private final UserConnection connection;

    public ProtocolPipelineImpl(UserConnection connection) {
        this.connection = connection;
    }
}

// Stand-in for the protocol-translation library's per-connection state (outside code, not rebuilt here).
package com.viaversion.viaversion.api.connection;

import io.netty.buffer.ByteBuf;

import java.util.function.Function;

public interface UserConnection {
    boolean isClientSide();

    boolean checkIncomingPacket();

    boolean checkOutgoingPacket();

    boolean shouldTransformPacket();

    void transformIncoming(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception;

    void transformOutgoing(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception;
}

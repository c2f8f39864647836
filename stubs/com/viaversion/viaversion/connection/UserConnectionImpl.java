// Stand-in for the protocol-translation library's connection state; with no protocols set up it lets every packet pass
// untransformed (outside code, not rebuilt here).
package com.viaversion.viaversion.connection;

import com.viaversion.viaversion.api.connection.UserConnection;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;

import java.util.function.Function;

public class UserConnectionImpl implements UserConnection {
    private final Channel channel;
    private final boolean clientSide;

    public UserConnectionImpl(Channel channel, boolean clientSide) {
        this.channel = channel;
        this.clientSide = clientSide;
    }

    @Override
    public boolean isClientSide() {
        return this.clientSide;
    }

    @Override
    public boolean checkIncomingPacket() {
        return this.channel.isOpen();
    }

    @Override
    public boolean checkOutgoingPacket() {
        return this.channel.isOpen();
    }

    @Override
    public boolean shouldTransformPacket() {
        return false;
    }

    @Override
    public void transformIncoming(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception {
    }

    @Override
    public void transformOutgoing(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception {
    }
}

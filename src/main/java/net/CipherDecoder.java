package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherDecoder extends MessageToMessageDecoder
{
    private final CipherHandler cipher;

    public CipherDecoder(Cipher cipher)
    {
        this.cipher = new CipherHandler(cipher);
    }

    protected void decodeBytes(ChannelHandlerContext ctx, ByteBuf buf, List out) throws ShortBufferException, Exception
    {
        // Exactly one element is added to out per inbound buffer.
        out.add(this.cipher.encode(ctx, buf));
    }
    
    /**
     * Deciphers an inbound buffer and adds the result to the output list.
     *
     * @param ctx           the {@link ChannelHandlerContext} which this {@link MessageToMessageDecoder} belongs to
     * @param msg           the message to decode, a {@link ByteBuf}
     * @param out           the {@link List} to which decoded messages should be added
     * @throws Exception    is thrown if an error occurs
     */
    protected void decode(ChannelHandlerContext ctx, Object msg, List out) throws Exception
    {
        // A message that is not a ByteBuf fails this cast with ClassCastException.
        this.decodeBytes(ctx, (ByteBuf)msg, out);
    }
}

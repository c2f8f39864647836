/*
 * Netty outbound encoder that passes each outgoing ByteBuf through a CipherHandler wrapping the
 * given Cipher and writes the result into the output buffer.
 */
package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherEncoder extends MessageToByteEncoder
{
    private final CipherHandler cipher;

    public CipherEncoder(Cipher cipher)
    {
        this.cipher = new CipherHandler(cipher);
    }

    protected void encrypt(ChannelHandlerContext context, ByteBuf in, ByteBuf out) throws ShortBufferException, Exception
    {
        // Whether this encrypts or decrypts is set by how the Cipher passed to the constructor was
        // initialised.
        this.cipher.decode(in, out);
    }

    protected void encode(ChannelHandlerContext context, Object message, ByteBuf out) throws Exception
    {
        // Every message reaching this encoder must already be a ByteBuf, or the cast throws.
        this.encrypt(context, (ByteBuf)message, out);
    }
}

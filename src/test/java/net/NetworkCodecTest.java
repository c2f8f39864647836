package net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Arrays;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class NetworkCodecTest {
    private static Cipher cipher(final int mode, final byte[] key) throws Exception {
        final Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static byte[] bytes(final ByteBuf buf) {
        final byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        buf.release();
        return data;
    }

    @Test
    public void whatTheCipherEncoderSendsTheCipherDecoderReadsBack() throws Exception {
        final byte[] key = "0123456789abcdef".getBytes("UTF-8");
        final byte[] message = "a packet frame, sent in two parts".getBytes("UTF-8");
        final EmbeddedChannel out = new EmbeddedChannel(new CipherEncoder(cipher(Cipher.ENCRYPT_MODE, key)));
        final EmbeddedChannel in = new EmbeddedChannel(new CipherDecoder(cipher(Cipher.DECRYPT_MODE, key)));

        out.writeOutbound(Unpooled.wrappedBuffer(message, 0, 10));
        out.writeOutbound(Unpooled.wrappedBuffer(message, 10, message.length - 10));
        final byte[] first = bytes((ByteBuf) out.readOutbound());
        final byte[] second = bytes((ByteBuf) out.readOutbound());
        assertFalse(Arrays.equals(Arrays.copyOf(message, 10), first));

        in.writeInbound(Unpooled.wrappedBuffer(first));
        in.writeInbound(Unpooled.wrappedBuffer(second));
        final byte[] read = new byte[message.length];
        final ByteBuf part1 = (ByteBuf) in.readInbound();
        final ByteBuf part2 = (ByteBuf) in.readInbound();
        System.arraycopy(bytes(part1), 0, read, 0, 10);
        System.arraycopy(bytes(part2), 0, read, 10, message.length - 10);
        assertArrayEquals(message, read);
    }

    @Test
    public void smallPacketsGoOutPlainAndLargeOnesDeflatedWithTheirLength() throws Exception {
        final EmbeddedChannel channel = new EmbeddedChannel(new CompressingEncoder(64));
        final byte[] small = { 1, 2, 3 };
        final byte[] large = new byte[1000];
        Arrays.fill(large, (byte) 7);

        channel.writeOutbound(Unpooled.wrappedBuffer(small));
        assertArrayEquals(new byte[] { 0, 1, 2, 3 }, bytes((ByteBuf) channel.readOutbound()));

        channel.writeOutbound(Unpooled.wrappedBuffer(large));
        final ByteBuf sent = (ByteBuf) channel.readOutbound();
        assertEquals(large.length, new PacketBuffer(sent).readVarInt());
        final byte[] deflated = bytes(sent);
        assertTrue(deflated.length < large.length);
        final Inflater inflater = new Inflater();
        inflater.setInput(deflated);
        final byte[] inflated = new byte[large.length];
        assertEquals(large.length, inflater.inflate(inflated));
        assertArrayEquals(large, inflated);
    }
}

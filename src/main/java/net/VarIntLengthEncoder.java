package net;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class VarIntLengthEncoder extends MessageToByteEncoder
{
    private static final String[] MESSAGES;

    /**
     * Decodes the string table.
     */
    static
    {
        String[] table = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0006';
        int offset = -1;

        while (true)
        {
            ++offset;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();

            for (int k = 0; k < chars.length; ++k)
            {
                int key;

                switch (k % 7)
                {
                    case 0:
                        key = 16;
                        break;
                    case 1:
                        key = 126;
                        break;
                    case 2:
                        key = 63;
                        break;
                    case 3:
                        key = 25;
                        break;
                    case 4:
                        key = 83;
                        break;
                    case 5:
                        key = 118;
                        break;
                    default:
                        key = 93;
                        break;
                }

                chars[k] = (char)(chars[k] ^ (80 ^ key));
            }

            table[count++] = new String(chars).intern();

            if ((offset += chunkLength) >= packedLength)
            {
                break;
            }

            chunkLength = packed.charAt(offset);
        }

        MESSAGES = table;
    }

    protected void encodeLength(ChannelHandlerContext par1ChannelHandlerContext, ByteBuf par2ByteBuf, ByteBuf par3ByteBuf) throws Exception
    {
        int i = par2ByteBuf.readableBytes();
        int j = PacketBuffer.getVarIntSize(i);

        if (j > 3)
        {
            throw new IllegalArgumentException(new StringBuilder(MESSAGES[1]).append(i).append(MESSAGES[0]).append(3).toString());
        }
        else
        {
            PacketBuffer packetbuffer = new PacketBuffer(par3ByteBuf);
            packetbuffer.ensureWritable(j + i);
            packetbuffer.writeVarInt(i);
            packetbuffer.writeBytes(par2ByteBuf, par2ByteBuf.readerIndex(), i);
        }
    }

    protected void encode(ChannelHandlerContext par1ChannelHandlerContext, Object o, ByteBuf par3ByteBuf) throws Exception
    {
    	this.encodeLength(par1ChannelHandlerContext, (ByteBuf)o, par3ByteBuf);
    }
}

/*
 * Answers the old pre-handshake server-list ping on a Netty channel before normal packet handling.
 * channelRead checks for a leading byte 254, picks one of three reply formats by how many bytes
 * follow, builds the reply from the server settings with createKickPacket and sends it with
 * sendAndClose, which ends the connection. An unmatched message is rewound, this handler is
 * removed from the pipeline by name, and the message is passed on, so later reads skip the check.
 */
package net;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LegacyPingHandler extends ChannelInboundHandlerAdapter {

	private static final Logger LOGGER;

	private NetworkServer server;
	private static final String[] messages;

	public LegacyPingHandler(NetworkServer server) {
		this.server = server;
	}

	@Override
	public void channelRead(ChannelHandlerContext context, Object message)
			throws Exception {
		int[] flags = PacketBuffer.getFlags();
		ByteBuf buf = (ByteBuf) message;
		// The mark lets every forwarding path rewind to the first byte, so the next handler sees
		// the message as it arrived.
		buf.markReaderIndex();
		// Stays true until a reply is sent and the buffer released; the code after the try uses it
		// to decide whether the message may still be forwarded.
		boolean passOn = true;
		// set when the message leaves the handler early without being answered
		boolean forward;
		String handlerName;

		notAnswered: {
			try {
				try {
					// An empty buffer throws IndexOutOfBoundsException here, which the
					// RuntimeException catch swallows, so the message is forwarded with passOn
					// still true.
					short packetId = buf.readUnsignedByte();

					if (flags == null) {
						forward = packetId != 0;
						handlerName = messages[8];
						break notAnswered;
					}

					if (packetId != 254) {
						forward = passOn;
						handlerName = messages[8];
						break notAnswered;
					}

					InetSocketAddress address = (InetSocketAddress) context.channel().remoteAddress();
					Server settings = server.getSettings();
					int readable = buf.readableBytes();

					// The count left after byte 254 picks the format: none for the shortest form,
					// one for the form with a trailing 1, and more for the long form checked field
					// by field below.
					switch (readable) {
					case 0:
						LOGGER.debug(messages[4], new Object[]{
								address.getAddress(), Integer.valueOf(address.getPort())});
						String s1 = String.format(messages[1],
								settings.getMotd(), Integer.valueOf(settings.getCurrentPlayerCount()), Integer.valueOf(settings.getMaxPlayers()));
						sendAndClose(context, createKickPacket(s1));
						break;
					case 1:
						if (buf.readUnsignedByte() != 1) {
							forward = passOn;
							handlerName = messages[2];
							break notAnswered;
						}

						LOGGER.debug(messages[5],
								new Object[]{address.getAddress(), Integer.valueOf(address.getPort())});
						String s = String.format(messages[3],
								Integer.valueOf(127), settings.getMinecraftVersion(), settings.getMotd(), Integer.valueOf(settings.getCurrentPlayerCount()), Integer.valueOf(settings.getMaxPlayers()));
						sendAndClose(context, createKickPacket(s));
						break;
					default:
						// Every field is read even after one fails, with &= collecting the result;
						// a read past the end throws, lands in the silent catch and forwards the
						// message.
						boolean valid = buf.readUnsignedByte() == 1;
						valid &= buf.readUnsignedByte() == 250;
						// The channel name is a short count of UTF-16 chars followed by twice that
						// many bytes, compared with the first table entry.
						valid &= messages[0].equals(new String(buf.readBytes(buf.readShort() * 2).array(), Charsets.UTF_16BE));
						int length = buf.readUnsignedShort();
						valid &= buf.readUnsignedByte() >= 73;
						// The declared length must equal 1 protocol byte, 2 bytes of host length,
						// the host bytes and a 4-byte port; a 9-char host gives 3 + 18 + 4 = 25.
						valid &= 3 + buf.readBytes(buf.readShort() * 2).array().length + 4 == length;
						valid &= buf.readInt() <= 65535;
						valid &= buf.readableBytes() == 0;

						if (!valid) {
							forward = passOn;
							handlerName = messages[8];
							break notAnswered;
						}

						LOGGER.debug(messages[7], new Object[]{
								address.getAddress(), Integer.valueOf(address.getPort())});

						ByteBuf response = createKickPacket(String.format(messages[6],
								Integer.valueOf(127), settings.getMinecraftVersion(), settings.getMotd(), Integer.valueOf(settings.getCurrentPlayerCount()),
								Integer.valueOf(settings.getMaxPlayers())));

						sendAndClose(context, response);
					}

					// The reply is already queued, so the request buffer is released and passOn
					// cleared, making the code after the try return instead of forwarding a
					// released buffer.
					buf.release();
					passOn = false;
				} catch (RuntimeException e) {
					;
				}
			} catch (Throwable t) {
				if (flags == null || passOn) {
					if (flags != null) {
						buf.resetReaderIndex();
						context.channel().pipeline().remove(messages[8]);
					}
					context.fireChannelRead(message);
				}
				throw t;
			}

			if (flags != null) {
				if (!passOn) {
					return;
				}
				buf.resetReaderIndex();
				context.channel().pipeline().remove(messages[8]);
			}
			context.fireChannelRead(message);
			return;
		}

		// Reached only through the early breaks; handlerName is the pipeline name this handler is
		// removed under before the rewound message moves on.
		if (forward) {
			buf.resetReaderIndex();
			context.channel().pipeline().remove(handlerName);
			context.fireChannelRead(message);
		}
	}

	private void sendAndClose(ChannelHandlerContext context, ByteBuf buffer) {
		// Writing from the first context sends the raw bytes without passing through the
		// pipeline's outbound handlers, and the CLOSE listener closes the channel once the write
		// completes.
		context.pipeline().firstContext().writeAndFlush(buffer)
				.addListener(ChannelFutureListener.CLOSE);
	}

	/**
	 * Lays out byte 255, a short holding the char count, then each char as two big-endian bytes;
	 * "ab" becomes FF 00 02 00 61 00 62.
	 */
	private ByteBuf createKickPacket(String str) {
		int[] flags = PacketBuffer.getFlags();
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(255);
		char[] charArray = str.toCharArray();
		buf.writeShort(charArray.length);
		char[] chars = charArray;
		int length = charArray.length;
		int index = 0;

		// without the flags the first character is written before the length check
		if (flags == null) {
			buf.writeChar(chars[index]);
			++index;
		}

		while (index < length) {
			char c = chars[index];
			buf.writeChar(c);
			++index;
		}

		return buf;
	}

	static {
		// decode the string table: two packed strings, each split into length-prefixed chunks
		String[] decoded = new String[9];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = 11;
		int position = -1;
		int key = 44;
		boolean secondPart = false;

		while (true) {
			char[] chars = packed.substring(++position, position + chunkLength).toCharArray();

			for (int index = 0; index < chars.length; index++) {
				int mask;
				switch (index % 7) {
				case 0:
					mask = 49;
					break;
				case 1:
					mask = 31;
					break;
				case 2:
					mask = 66;
					break;
				case 3:
					mask = 107;
					break;
				case 4:
					mask = 95;
					break;
				case 5:
					mask = 41;
					break;
				default:
					mask = 107;
				}

				// Each char is XORed with the current key combined with a mask chosen by its index
				// modulo 7.
				chars[index] = (char) (chars[index] ^ (key ^ mask));
			}

			decoded[count++] = new String(chars).intern();
			position += chunkLength;

			// While the position is inside the packed text, the char there gives the next chunk
			// length; past the end, the second packed string is loaded with its own key and first
			// chunk length, and after it the loop stops.
			if (position < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}

			if (secondPart) {
				break;
			}

			secondPart = true;
			packed = "";
			packedLength = "".length();
			chunkLength = 22;
			position = -1;
			key = 57;
		}

		messages = decoded;
		LOGGER = LogManager.getLogger();
	}
}

// Stand-in for the host game engine's network packet, under the name most packets implement (not rebuilt here).
package net;

public interface PacketCodec extends Packet {
}

package net;

// SKELETON
public interface PacketCodec {
}

package net;

// SKELETON
public class HandshakePacket {
}

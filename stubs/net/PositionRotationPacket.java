package net;

// SKELETON
public class PositionRotationPacket {
}

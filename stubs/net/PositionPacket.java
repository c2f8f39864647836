package net;

// SKELETON
public class PositionPacket {
}

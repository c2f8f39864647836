package net;

// SKELETON
public class PaintingPacket {
}

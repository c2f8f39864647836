package net;

// SKELETON
public class RelativeMovePacket {
}

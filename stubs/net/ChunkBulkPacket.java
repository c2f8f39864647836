package net;

// SKELETON
public class ChunkBulkPacket {
}

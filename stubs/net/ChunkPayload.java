package net;

// SKELETON
public class ChunkPayload {
}

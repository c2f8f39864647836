package net;

// SKELETON
public interface AbstractPacket {
}

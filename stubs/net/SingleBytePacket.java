package net;

// SKELETON
public class SingleBytePacket {
}

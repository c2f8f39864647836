package net;

// SKELETON
public class PacketBuffer {
}

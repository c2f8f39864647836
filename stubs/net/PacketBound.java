package net;

// SKELETON
public class PacketBound {
}

package net;

// SKELETON
public class PacketType {
}

package net;

// SKELETON
public class PacketRotation {
}

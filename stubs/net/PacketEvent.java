package net;

// SKELETON
public class PacketEvent {
}

package net;

// SKELETON
public class PacketReceiveEvent {
}

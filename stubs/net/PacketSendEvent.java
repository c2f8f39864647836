package net;

// SKELETON
public class PacketSendEvent {
}

package net;

// SKELETON
public class PacketSend {
}

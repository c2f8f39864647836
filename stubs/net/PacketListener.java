package net;

// SKELETON
public class PacketListener {
}

package net;

// SKELETON
public interface Packet {
}

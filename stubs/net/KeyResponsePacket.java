package net;

// SKELETON
public class KeyResponsePacket {
}

package net;

// SKELETON
public class SwingPacket {
}

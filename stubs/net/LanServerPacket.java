package net;

// SKELETON
public class LanServerPacket {
}

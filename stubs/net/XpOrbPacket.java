package net;

// SKELETON
public class XpOrbPacket {
}

package net;

// SKELETON
public class PingPacket {
}

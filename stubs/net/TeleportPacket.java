package net;

// SKELETON
public class TeleportPacket {
}

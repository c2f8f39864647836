package net;

// SKELETON
public class ResourcePackStatusPacket {
}

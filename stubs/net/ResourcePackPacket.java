package net;

// SKELETON
public class ResourcePackPacket {
}

package net;

// SKELETON
public class ClientStatusPacket {
}

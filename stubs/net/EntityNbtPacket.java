package net;

// SKELETON
public class EntityNbtPacket {
}

package net;

// SKELETON
public class EntityActionPacket {
}

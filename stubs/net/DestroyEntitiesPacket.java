package net;

// SKELETON
public class DestroyEntitiesPacket {
}

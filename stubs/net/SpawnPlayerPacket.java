package net;

// SKELETON
public class SpawnPlayerPacket {
}

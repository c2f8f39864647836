package net;

// SKELETON
public class CombatPacket {
}

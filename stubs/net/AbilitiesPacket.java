package net;

// SKELETON
public class AbilitiesPacket {
}

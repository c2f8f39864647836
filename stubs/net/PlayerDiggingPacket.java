package net;

// SKELETON
public class PlayerDiggingPacket {
}

package net;

// SKELETON
public class SoundPacket {
}

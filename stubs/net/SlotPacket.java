package net;

// SKELETON
public class SlotPacket {
}

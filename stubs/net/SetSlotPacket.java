package net;

// SKELETON
public class SetSlotPacket {
}

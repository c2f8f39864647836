package net;

// SKELETON
public class RemovePotionPacket {
}

package net;

// SKELETON
public class PotionEffectPacket {
}

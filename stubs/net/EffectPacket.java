package net;

// SKELETON
public class EffectPacket {
}

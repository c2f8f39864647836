package net;

// SKELETON
public class ReservedPacketC {
}

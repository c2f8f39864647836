package net;

// SKELETON
public class ReservedPacketB {
}

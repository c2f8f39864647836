package net;

// SKELETON
public class ReservedPacketA {
}

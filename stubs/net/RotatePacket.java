package net;

// SKELETON
public class RotatePacket {
}

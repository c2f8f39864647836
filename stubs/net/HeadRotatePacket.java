package net;

// SKELETON
public class HeadRotatePacket {
}

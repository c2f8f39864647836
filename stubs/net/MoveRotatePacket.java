package net;

// SKELETON
public class MoveRotatePacket {
}

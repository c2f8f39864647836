package net;

// SKELETON
public class AttachEntityPacket {
}

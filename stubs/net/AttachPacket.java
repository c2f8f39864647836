package net;

// SKELETON
public class AttachPacket {
}

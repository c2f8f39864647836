package net;

// SKELETON
public class CloseWindowPacket {
}

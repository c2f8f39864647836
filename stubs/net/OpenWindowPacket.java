package net;

// SKELETON
public class OpenWindowPacket {
}

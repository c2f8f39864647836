package net;

// SKELETON
public class ChatPacket {
}

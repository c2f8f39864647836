package net;

// SKELETON
public class ChatMessagePacket {
}

package net;

// SKELETON
public class SignUpdatePacket {
}

package net;

// SKELETON
public class AddEntityPacket {
}

package net;

// SKELETON
public class PlayPacketHandler {
}

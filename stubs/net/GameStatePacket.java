package net;

// SKELETON
public class GameStatePacket {
}

package net;

// SKELETON
public class VelocityPacket {
}

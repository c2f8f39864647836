package net;

// SKELETON
public class HealthPacket {
}

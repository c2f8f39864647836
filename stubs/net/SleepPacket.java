package net;

// SKELETON
public class SleepPacket {
}

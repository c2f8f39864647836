package net;

// SKELETON
public class CameraPacket {
}

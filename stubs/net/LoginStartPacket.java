package net;

// SKELETON
public class LoginStartPacket {
}

package net;

// SKELETON
public class LoginSuccessPacket {
}

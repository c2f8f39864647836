package net;

// SKELETON
public class SignEditorPacket {
}

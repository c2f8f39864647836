package net;

// SKELETON
public class PacketVisitor {
}

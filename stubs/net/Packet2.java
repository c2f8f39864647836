package net;

// SKELETON
public class Packet2 {
}

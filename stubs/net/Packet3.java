package net;

// SKELETON
public class Packet3 {
}

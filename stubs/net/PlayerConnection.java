package net;

// SKELETON
public class PlayerConnection {
}

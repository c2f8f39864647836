package net;

// SKELETON
public class ProfileToken {
}

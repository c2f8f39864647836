package net;

// SKELETON
public class PositionFlags {
}

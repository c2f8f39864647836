package net;

// SKELETON
public class Frame {
}

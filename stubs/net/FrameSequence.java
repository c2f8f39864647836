package net;

// SKELETON
public class FrameSequence {
}

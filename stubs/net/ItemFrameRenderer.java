package net;

// SKELETON
public class ItemFrameRenderer {
}

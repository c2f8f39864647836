package net;

// SKELETON
public class ItemFrameEntity {
}

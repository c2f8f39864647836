package net;

// SKELETON
public class PackMetadata {
}

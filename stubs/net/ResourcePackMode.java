package net;

// SKELETON
public class ResourcePackMode {
}

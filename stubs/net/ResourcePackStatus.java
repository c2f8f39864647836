package net;

// SKELETON
public class ResourcePackStatus {
}

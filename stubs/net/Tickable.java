package net;

// SKELETON
public interface Tickable {
}

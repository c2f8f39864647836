package net;

// SKELETON
public interface ConnectionListener {
}

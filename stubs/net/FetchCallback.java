package net;

// SKELETON
public interface FetchCallback {
}

package net;

// SKELETON
public class LoadStatus {
}

package net;

// SKELETON
public class ListenerAdapter {
}

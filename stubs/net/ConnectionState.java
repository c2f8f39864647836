package net;

// SKELETON
public class ConnectionState {
}

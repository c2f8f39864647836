package net;

// SKELETON
public class ConnectionInfo {
}

package net;

// SKELETON
public class ConnectCallback {
}

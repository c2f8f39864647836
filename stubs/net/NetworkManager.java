package net;

// SKELETON
public class NetworkManager {
}

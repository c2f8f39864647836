package net;

// SKELETON
public class IntegratedServer {
}

package net;

// SKELETON
public class LanDiscovery {
}

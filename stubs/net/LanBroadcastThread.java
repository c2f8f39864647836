package net;

// SKELETON
public class LanBroadcastThread {
}

package net;

// SKELETON
public class LocalChannelType {
}

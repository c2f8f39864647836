package net;

// SKELETON
public class NioChannelType {
}

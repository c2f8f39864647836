package net;

// SKELETON
public class EpollChannelType {
}

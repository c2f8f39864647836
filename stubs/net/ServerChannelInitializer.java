package net;

// SKELETON
public class ServerChannelInitializer {
}

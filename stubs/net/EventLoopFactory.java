package net;

// SKELETON
public class EventLoopFactory {
}

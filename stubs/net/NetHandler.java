package net;

// SKELETON
public class NetHandler {
}

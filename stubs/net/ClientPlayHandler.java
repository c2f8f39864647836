package net;

// SKELETON
public class ClientPlayHandler {
}

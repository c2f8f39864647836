package net;

// SKELETON
public class ServerNameCallable {
}

package net;

// SKELETON
public class Server {
}

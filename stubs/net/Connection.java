package net;

// SKELETON
public class Connection {
}

package net;

// SKELETON
public class ServerInfo {
}

package net;

// SKELETON
public class ServerEditScreen {
}

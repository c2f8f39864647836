package net;

// SKELETON
public class IdleTimeoutCommand {
}

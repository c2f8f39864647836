package net;

// SKELETON
public class DefaultModeCommand {
}

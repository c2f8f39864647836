package net;

// SKELETON
public class StopCommand {
}

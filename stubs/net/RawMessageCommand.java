package net;

// SKELETON
public class RawMessageCommand {
}

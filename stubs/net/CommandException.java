package net;

// SKELETON
public class CommandException {
}

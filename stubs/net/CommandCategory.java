package net;

// SKELETON
public class CommandCategory {
}

package net;

// SKELETON
public class CommandBlockScreen {
}

package net;

// SKELETON
public class CommandBlockLogic {
}

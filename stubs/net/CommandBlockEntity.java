package net;

// SKELETON
public class CommandBlockEntity {
}

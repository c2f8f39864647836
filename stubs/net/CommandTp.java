package net;

// SKELETON
public class CommandTp {
}

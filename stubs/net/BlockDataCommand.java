package net;

// SKELETON
public class BlockDataCommand {
}

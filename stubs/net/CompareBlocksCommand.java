package net;

// SKELETON
public class CompareBlocksCommand {
}

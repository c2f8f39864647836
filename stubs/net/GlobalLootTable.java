package net;

// SKELETON
public class GlobalLootTable {
}

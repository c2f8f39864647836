package net;

// SKELETON
public class GiveItemCommand {
}

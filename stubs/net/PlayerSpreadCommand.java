package net;

// SKELETON
public class PlayerSpreadCommand {
}

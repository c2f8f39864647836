package net;

// SKELETON
public class WhitelistCommand {
}

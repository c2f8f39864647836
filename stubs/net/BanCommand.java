package net;

// SKELETON
public class BanCommand {
}

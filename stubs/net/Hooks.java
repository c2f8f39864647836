package net;

// SKELETON
public class Hooks {
}

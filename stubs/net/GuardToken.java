package net;

// SKELETON
public class GuardToken {
}

package net;

// SKELETON
public class InteractAction {
}

package net;

// SKELETON
public class DispatchException {
}

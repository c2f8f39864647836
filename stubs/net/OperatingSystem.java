package net;

// SKELETON
public class OperatingSystem {
}

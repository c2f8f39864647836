package net;

// SKELETON
public class PackStatus {
}

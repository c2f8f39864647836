package net;

// SKELETON
public class Protocols {
}

package net;

// SKELETON
public class Codec {
}

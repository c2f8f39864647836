package net;

// SKELETON
public class Encoder {
}

package net;

// SKELETON
public class StringFlag {
}

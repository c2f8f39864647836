package net;

// SKELETON
public class ParentNode {
}

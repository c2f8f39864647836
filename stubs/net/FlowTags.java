package net;

// SKELETON
public class FlowTags {
}

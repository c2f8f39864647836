package net;

// SKELETON
public class RelativeCoordinate {
}

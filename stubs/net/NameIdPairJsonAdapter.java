package net;

// SKELETON
public class NameIdPairJsonAdapter {
}

package net;

// SKELETON
public class LivingMarker {
}

package net;

// SKELETON
public class CancelCodecException {
}

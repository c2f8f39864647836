package net;

// SKELETON
public class CancelEncoderException {
}

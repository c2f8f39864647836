package net;

// SKELETON
public class CancelDecoderException {
}

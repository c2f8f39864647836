package net;

// SKELETON
public class TranslatedMessage {
}

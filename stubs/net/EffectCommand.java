package net;

// SKELETON
public class EffectCommand {
}

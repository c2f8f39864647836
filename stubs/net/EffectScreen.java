package net;

public class EffectScreen {
}

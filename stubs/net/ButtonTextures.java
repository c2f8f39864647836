package net;

public class ButtonTextures {
}

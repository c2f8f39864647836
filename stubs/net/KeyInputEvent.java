package net;

public class KeyInputEvent {
}

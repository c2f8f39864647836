package net;

public class KeyState {
}

package net;

public class ButtonState {
}

package net;

public class Button {
}

package net;

public class MouseHandler {
}

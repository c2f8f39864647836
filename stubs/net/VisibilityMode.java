package net;

public class VisibilityMode {
}

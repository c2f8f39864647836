package net;

public class BrickStyle {
}

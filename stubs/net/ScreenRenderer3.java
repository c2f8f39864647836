package net;

public class ScreenRenderer3 {
}

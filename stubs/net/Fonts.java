package net;

public class Fonts {
}

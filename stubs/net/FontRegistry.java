package net;

public class FontRegistry {
}

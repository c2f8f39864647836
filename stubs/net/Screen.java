package net;

public class Screen {
}

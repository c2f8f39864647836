package net;

public class AnvilScreen {
}

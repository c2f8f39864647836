package net;

public class ThrowableItem {
}

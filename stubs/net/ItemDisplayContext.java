package net;

public class ItemDisplayContext {
}

package net;

public class ExtendedItemHandler {
}

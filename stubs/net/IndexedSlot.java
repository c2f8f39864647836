package net;

public class IndexedSlot {
}

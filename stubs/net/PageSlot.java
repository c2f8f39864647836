package net;

public class PageSlot {
}

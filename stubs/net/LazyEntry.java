package net;

public class LazyEntry {
}

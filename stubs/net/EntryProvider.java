package net;

public class EntryProvider {
}

package net;

public class ListEntry {
}

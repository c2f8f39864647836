package net;

public class EntryButton {
}

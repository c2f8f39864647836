package net;

public class EntryList {
}

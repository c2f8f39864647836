package net;

public class EntryListType {
}

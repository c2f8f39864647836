package net;

public class EntrySlotList {
}

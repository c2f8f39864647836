package net;

public class SlotSnapshot {
}

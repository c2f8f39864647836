package net;

public class SlotRow {
}

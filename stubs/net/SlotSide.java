package net;

public class SlotSide {
}

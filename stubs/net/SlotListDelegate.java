package net;

public class SlotListDelegate {
}

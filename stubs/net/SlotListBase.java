package net;

public class SlotListBase {
}

package net;

public class SlotList {
}

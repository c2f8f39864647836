package net;

public class AbstractSlotList {
}

package net;

public class EndTypeSlot {
}

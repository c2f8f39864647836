package net;

public class SpecialSlot {
}

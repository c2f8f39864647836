package net;

public class OutputSlot {
}

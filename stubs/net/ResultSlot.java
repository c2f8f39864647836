package net;

public class ResultSlot {
}

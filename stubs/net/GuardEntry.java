package net;

public class GuardEntry {
}

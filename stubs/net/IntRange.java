package net;

public class IntRange {
}

package net;

public class Clock {
}

package net;

public class StateFlags {
}

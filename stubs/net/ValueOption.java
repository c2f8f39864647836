package net;

public class ValueOption {
}

package net;

public class IntOption {
}

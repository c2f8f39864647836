package net;

public class OptionKeys {
}

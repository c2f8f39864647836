package net;

public class OptionKey {
}

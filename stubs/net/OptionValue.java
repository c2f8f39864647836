package net;

public class OptionValue {
}

package net;

public class OptionProvider {
}

package net;

public class OptionFormat {
}

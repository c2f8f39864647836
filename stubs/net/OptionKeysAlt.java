package net;

public class OptionKeysAlt {
}

package net;

public class ButtonPair {
}

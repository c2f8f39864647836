package net;

public class OptionButton {
}

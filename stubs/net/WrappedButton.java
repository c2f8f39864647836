package net;

public class WrappedButton {
}

package net;

public class ArgumentHandler {
}

package net;

public class MoreOptionsScreenFactory {
}

package net;

public class ScrollPane {
}

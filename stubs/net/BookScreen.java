package net;

public class BookScreen {
}

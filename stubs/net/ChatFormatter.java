package net;

public class ChatFormatter {
}

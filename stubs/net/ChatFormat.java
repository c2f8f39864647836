package net;

public class ChatFormat {
}

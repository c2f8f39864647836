package net;

public class ChatHandler {
}

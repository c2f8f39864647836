package net;

public class ChatMessage {
}

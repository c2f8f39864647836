package net;

public class ChatEvent {
}

package net;

public class ChatComponent {
}

package net;

public class ChatComponent2 {
}

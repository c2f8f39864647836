package net;

public class ChatFormatting {
}

package net;

public class DefaultChatStyle {
}

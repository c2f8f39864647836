package net;

public class ChatLine {
}

package net;

public class IChatComponent {
}

package net;

public class ChatColor {
}

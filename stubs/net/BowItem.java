package net;

public class BowItem {
}

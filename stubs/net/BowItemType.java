package net;

public class BowItemType {
}

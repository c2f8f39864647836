package net;

public class SecondaryItemType {
}

package net;

public class PrimaryItemType {
}

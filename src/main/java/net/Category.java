package net;

public enum Category {
}

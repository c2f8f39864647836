package net;

public class AsyncItem {
}

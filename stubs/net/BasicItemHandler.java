package net;

public class BasicItemHandler {
}

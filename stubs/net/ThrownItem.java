package net;

public class ThrownItem {
}

package net;

public class BoxTester {
}

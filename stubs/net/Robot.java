package net;

public class Robot {
}

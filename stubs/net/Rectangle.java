package net;

public class Rectangle {
}

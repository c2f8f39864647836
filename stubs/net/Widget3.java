package net;

public class Widget3 {
}

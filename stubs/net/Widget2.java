package net;

public class Widget2 {
}

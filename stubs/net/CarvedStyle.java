package net;

public class CarvedStyle {
}

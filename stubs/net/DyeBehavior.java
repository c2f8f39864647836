package net;

public class DyeBehavior {
}

package net;

public class Context2 {
}

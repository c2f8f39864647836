package net;

public class RuntimeFlags2 {
}

package net;

public class Flags2 {
}

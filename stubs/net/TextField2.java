package net;

public class TextField2 {
}

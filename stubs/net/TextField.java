package net;

public class TextField {
}

package net;

public class Imported {
}

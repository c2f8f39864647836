package net;

public class Stats {
}

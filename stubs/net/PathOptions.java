package net;

public class PathOptions {
}

package net;

// SKELETON
public class StatusCallable {
}

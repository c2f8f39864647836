package net;

// SKELETON
public class UserConnection {
}

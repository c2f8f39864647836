package net;

// SKELETON
public class UserConnectionImpl {
}

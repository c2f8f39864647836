package net;

// SKELETON
public class LoginThread {
}

package net;

// SKELETON
public class LoginState {
}

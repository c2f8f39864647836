package net;

// SKELETON
public class LoginResponseListener {
}

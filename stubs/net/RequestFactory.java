package net;

public class RequestFactory {
}

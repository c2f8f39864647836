package net;

public class BookFactory {
}

package net;

public class ClientInfo {
}

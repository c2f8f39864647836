package net;

public class ConnectThread2 {
}

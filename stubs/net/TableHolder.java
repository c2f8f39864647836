package net;

public class TableHolder {
}

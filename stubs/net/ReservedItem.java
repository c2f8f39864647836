package net;

public class ReservedItem {
}

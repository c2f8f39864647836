package net;

public class GroupWidget {
}

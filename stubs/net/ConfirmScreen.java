package net;

public class ConfirmScreen {
}

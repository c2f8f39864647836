package net;

public class AutoCompleteScreen {
}

package net;

public class BaseEntryList {
}

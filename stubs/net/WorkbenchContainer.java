package net;

public class WorkbenchContainer {
}

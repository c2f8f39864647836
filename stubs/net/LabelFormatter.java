package net;

public class LabelFormatter {
}

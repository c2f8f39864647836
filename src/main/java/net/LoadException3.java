package net;

public class LoadException3 extends Exception {
	public LoadException3(String s) {
		super(s);
	}
}

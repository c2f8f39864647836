/*
 * Holds a current value alongside a target value, plus an active flag and a fixed flag; callers
 * read and write current, target and active freely, while fixed can be set only through a
 * constructor.
 */
package net;

public class Slider3 extends AbstractComponent{
	private double current;
	private double target;
	private boolean active;
	private boolean fixed;
	
	public Slider3(boolean fixed,double start,double target){
		this.fixed=fixed;
		this.current=start;
		this.target=target;
	}
	
	/**
	 * With no start value given, current begins equal to target.
	 */
	public Slider3(boolean fixed,double target){
		this.fixed=fixed;
		this.target=target;
		this.current=target;
	}
	
	public boolean isFixed(){
		return fixed;
	}
	
	public double getCurrent(){
		return current;
	}
	
	public boolean isActive(){
		return active;
	}
	
	public void setCurrent(double n){
		this.current=n;
	}
	
	public void setActive(boolean n){
		this.active=n;
	}
	
	public double getTarget(){
		return this.target;
	}
	
	public void setTarget(double target){
		this.target=target;
	}
}

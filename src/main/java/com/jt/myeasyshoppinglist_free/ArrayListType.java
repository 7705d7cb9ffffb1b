/*
 * Holds one shopping-list row as plain strings, except the row id and the checked status, which
 * the setters convert from text as they store them.
 */
package com.jt.myeasyshoppinglist_free;

public class ArrayListType {

	private String summry = "";
	private String qnty = "";
	private String total_price ="";
	private String unit ="";
	private String pos ="0";
	private int id;
	private Boolean status;

	public ArrayListType() {
		super();
	}

	public void setSummry(String summry) {
		this.summry = summry;
	}
	public String getSummry() {
		return this.summry;
	}
	
	public void setQnty(String qnty) {
		this.qnty = qnty;
	}
	public String getQnty() {
		return this.qnty;
	}
	
	public void setPrice(String total_price) {
		this.total_price = total_price;
	}
	public String getPrice() {
		return this.total_price;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for non-numeric input, so callers must pass
	 * numeric _id text.
	 */
	public void setRow_ID(String id) {
		this.id = Integer.parseInt(id);
		
	}
	public int getRow_ID()
	{
		return this.id;
	}	
	
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
	public String getUnit()
	{
		return this.unit;
	}
	
	public void setPos(String pos)
	{
		this.pos = pos;
	}
	public String getPos()
	{
		return this.pos;
	}
	
	/**
	 * Only the exact string "1" counts as checked; any other value gives false, and a null
	 * argument throws. Until this is called, status is null.
	 */
	public void setStatus(String status)
	{
		if(status.equals("1"))
		{
			this.status = true;
		}
		else
		{
			this.status = false;
		}
		
	}
	public Boolean getStatus()
	{
		return this.status;
	}
}
